/*
 * Holds an id, name and case total, all non-null; LawFirmDetailDto uses it for its otherLawyers
 * list.
 */
package com.fenverex.dls.dto.judge

data class JudgesOtherDto(
    val caseTotal: Int,
    val id: String,
    val name: String
)
