package com.fenverex.dls.dto.vo

/**
 * What the WeChat mini program sends back after a file was picked there: the file's hash.
 */
data class WxMiniDataVO(
    var fileHash: String? = null
)
