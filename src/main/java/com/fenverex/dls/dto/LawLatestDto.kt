/*
 * Holds one content string; as a data class it compares by that value.
 */
package com.fenverex.dls.dto

data class LawLatestDto(
    val content: String
)
