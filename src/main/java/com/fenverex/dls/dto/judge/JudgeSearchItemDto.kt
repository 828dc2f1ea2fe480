/*
 * Holds one judge search hit as a data class; every field is nullable, so any value the source
 * omits stays null.
 */
package com.fenverex.dls.dto.judge

data class JudgeSearchItemDto(
    val caseTotal: Int?,
    val causeList: List<JudgeCauseDto>?,
    val court: String?,
    val id: String?,
    val lawNewsTotal: Int?,
    val name: String?,
    val pictureUrl: String?,
    val seniorityYear: Int?,
    val viewpointTotal: Int?
)
