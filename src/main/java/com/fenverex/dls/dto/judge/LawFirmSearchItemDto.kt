/*
 * Holds one law firm search result; only id, name and pictureUrl are non-null, and every other
 * field may be null.
 */
package com.fenverex.dls.dto.judge

data class LawFirmSearchItemDto(
    val address: String?,
    val caseTotal: Int?,
    val causeList: List<JudgeCauseDto>?,
    val establishTime: String?,
    val id: String,
    val intro: String?,
    val lawyerTotal: Int?,
    val name: String,
    val pictureUrl: String,
    val telephone: String?,
    val territoryName: String?
)
