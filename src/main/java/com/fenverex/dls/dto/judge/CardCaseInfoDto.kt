package com.fenverex.dls.dto.judge

/**
 * A lawyer's case profile for the business card: the causes with their case counts.
 */
data class CardCaseInfoDto(
    var causeInfos: List<JudgeCauseDto>? = null
)
