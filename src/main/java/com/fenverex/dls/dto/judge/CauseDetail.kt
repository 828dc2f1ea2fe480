package com.fenverex.dls.dto.judge

/**
 * A judge's case profile: the case types for the chart and the causes for the filter dialog.
 */
data class CauseDetail(
    val caseTypeList: List<CaseTypeRingDto>?,
    val causes: List<JudgeCauseDto>?
)
