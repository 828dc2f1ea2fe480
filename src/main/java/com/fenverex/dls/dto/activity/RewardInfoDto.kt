package com.fenverex.dls.dto.activity

/**
 * 计算之后的信息
 */
data class RewardInfoDto (
    val inviteUser: String?,
    val payAmount: String?,
    val rewardAmount: String?
)
