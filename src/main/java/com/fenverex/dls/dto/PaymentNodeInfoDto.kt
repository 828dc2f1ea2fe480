/*
 * Holds one payment node, with amounts as strings, times as Long values, and status and type as
 * integer codes.
 */
package com.fenverex.dls.dto

data class PaymentNodeInfoDto(
    var actualAmount: String,
    var amountReceivable: String,
    var condition: String,
    var invoiceDate: Long,
    var invoiceNo: String,
    var nodeId: String,
    var nodeTime: Long,
    var paymentNodeType: Int,
    var paymentTime: Long,
    var remindDate: Long,
    var status: Int,
    var title: String
)
