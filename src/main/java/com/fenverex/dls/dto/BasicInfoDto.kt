/*
 * Groups app-wide info: the privacy and user protocols, a support QR code, assorted URLs, a record
 * number and the payment qualification.
 */
package com.fenverex.dls.dto

/**
 * Every field may be null except payLicense, which must be given when the object is built.
 */
data class BasicInfoDto(
    var privacyProtocol: String?,//隐私协议
    var userProtocol: String?,//用户协议
    var halfScreenText: DetailPointPayDto?,
    var customerServiceQrCode: String?,//客服二维码
    var cancelUrl: String?,
    var aboutUrl: String?,
    var recordNumber: String?,//备案号
    var shareQaUrl: String?,
    var miniCustomerUrl: String?,
    var payLicense:String//支付资质
)
