package com.fenverex.dls.dto

/**
 * The Alipay part of an order's pay info: the signed order string handed to the Alipay SDK.
 */
data class Alipay(
    var orderInfo: String? = null
)
