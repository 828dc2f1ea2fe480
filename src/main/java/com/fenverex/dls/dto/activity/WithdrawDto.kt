package com.fenverex.dls.dto.activity

/**
 * 提现信息
 */
data class WithdrawDto(
    val content: String?,
    val date: Long?,
    /*
        1. 提现成功
        2. 提现失败
        3。 待提现
     */
    val state: Int?
)
