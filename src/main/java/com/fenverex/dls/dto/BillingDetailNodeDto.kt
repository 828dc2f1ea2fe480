package com.fenverex.dls.dto

/**
 * BillingDetailNodeDto.
 */
data class BillingDetailNodeDto(
    var amountReceivable: String?, // 应收款总额
    var contractTitle: String?,
    var nodeTitle: String?
)
