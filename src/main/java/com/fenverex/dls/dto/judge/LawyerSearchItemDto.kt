/*
 * Holds one lawyer search result; every field, even id, may be null.
 */
package com.fenverex.dls.dto.judge

data class LawyerSearchItemDto(
    val caseTotal: Int?,
    val causeList: List<JudgeCauseDto>?,
    val id: String?,
    val name: String?,
    val organization: String?,
    val workingYears: Int?
)
