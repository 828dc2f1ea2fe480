/*
 * Immutable pair of a label string and its text string.
 */
package com.fenverex.dls.dto

data class DocResult(
    val label: String,
    val text: String,
)
