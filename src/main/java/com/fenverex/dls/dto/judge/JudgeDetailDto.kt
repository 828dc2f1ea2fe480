package com.fenverex.dls.dto.judge

import com.fenverex.dls.dto.vo.LicenseInfoBean

/**
 * A judge's detail page: name and court, the case profile and the other judges of the court.
 */
data class JudgeDetailDto(
    val name: String?,
    val courtName: String?,
    val causeDetail: CauseDetail,
    val otherJudges: List<JudgesOtherDto>,
    val appLawSearchLicenseVO: LicenseInfoBean?
)
