package com.fenverex.dls.dto.activity

/**
 * 活动信息
 */
data class ActivityInfoDto (
    val activityLink: String?,
    val activityTitle: String?,
    val banner: String?,
    val show: Boolean?,
    val type: Int?
)
