/*
 * Holds one lawyer's detail record; its four lists are always non-null, while every scalar field
 * and appLawSearchLicenseVO may be null.
 */
package com.fenverex.dls.dto.judge

import com.fenverex.dls.dto.vo.LicenseInfoBean

data class LawyerDetailDto(
    val address: String?,
    val caseStatistics: List<CaseStatistic>,
    val caseTotal: Int?,
    val causeList: List<JudgeCauseDto>,
    val lawyerfirmName: String?,
    val name: String?,
    val qualifiedNo: String?,
    val recentCase: List<JudgeLatestDto>,
    val statusList: List<Status>,
    val telephone: String?,
    val workingYears: Int?,
    val appLawSearchLicenseVO: LicenseInfoBean?,
)
