package com.fenverex.dls.dto.vo

/**
 * A banner: its image, title and link, and whether the link opens in the app or in WeChat.
 */
data class BannerVO(
    var banner: String = "",
    var title: String? = null,
    var linkUrl: String = "",
    var isOpenInApp: Boolean = false,
    var isOpenInWechat: Boolean = false
)
