/*
 * Collects a law firm's profile text and counts together with its case statistics, causes, other
 * lawyers and recent cases in one immutable value.
 */
package com.fenverex.dls.dto.judge

import com.fenverex.dls.dto.vo.LicenseInfoBean

/**
 * The four list fields are typed non-null, while the text fields, counts and license info may be
 * null.
 */
data class LawFirmDetailDto(
    val address: String?,
    val caseStatistics: List<CaseStatistic>,
    val caseTotal: Int?,
    val causeList: List<Cause>,
    val establishTime: String?,
    val intro: String?,
    val lawyerTotal: Int?,
    val name: String?,
    val otherLawyers: List<JudgesOtherDto>,
    val pictureUrl: String?,
    val recentCase: List<JudgeLatestDto>,
    val telephone: String?,
    val territoryName: String?,
    val appLawSearchLicenseVO: LicenseInfoBean?


)
