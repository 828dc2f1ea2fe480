/*
 * Immutable value pairing a string id and name with an integer value.
 */
package com.fenverex.dls.dto.judge

data class Status(
    val id: String,
    val name: String,
    val value: Int
)
