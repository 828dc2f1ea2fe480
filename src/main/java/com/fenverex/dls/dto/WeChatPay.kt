/*
 * Carries six nullable string fields for a WeChat payment call.
 */
package com.fenverex.dls.dto

data class WeChatPay (
    var appId: String?,
    var nonceStr: String?,
    var partnerId: String?,
    var prepayId: String?,
    var sign: String?,
    var timeStamp: String?

)
