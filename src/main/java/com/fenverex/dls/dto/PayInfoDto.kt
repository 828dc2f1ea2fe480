/*
 * Groups optional Alipay and WeChat Pay payloads with a required payment string.
 */
package com.fenverex.dls.dto

data class PayInfoDto (
    var alipay: Alipay?,
    var weixinPay: WeChatPay?,
    var payment: String
)
