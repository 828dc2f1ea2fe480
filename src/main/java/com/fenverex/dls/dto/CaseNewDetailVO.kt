/*
 * Pairs a label with its text, both non-null, as one detail line.
 */
package com.fenverex.dls.dto

data class CaseNewDetailVO(
    val label: String,
    val text: String
)
