package com.fenverex.dls.dto

/**
 * Result of submitting a conflict-of-interest check: the id of the new check.
 */
data class ApplyConflictResultDto(
    var id: String? = null
)
