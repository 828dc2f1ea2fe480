package com.fenverex.dls.dto.judge

/**
 * A cause of action in a law firm's detail, with its case total.
 */
data class Cause(
    val caseTotal: Int?,
    val causeId: String?,
    val causeName: String?
)
