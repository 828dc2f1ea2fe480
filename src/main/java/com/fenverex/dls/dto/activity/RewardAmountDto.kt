package com.fenverex.dls.dto.activity

/**
 * 奖励金额
 */
data class RewardAmountDto(
    val amount: String?,
    val cashOutAmount: String?,
    val totalAmount: String?
)
