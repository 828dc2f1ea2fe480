/*
 * Carries a nullable list of image strings plus index, value and message; index defaults to 0.
 */
package com.fenverex.dls.dto.bean

data class CardWebImgBean(
    var images: List<String>?,
    var index: Int = 0,
    var value: String?,
    var message: String?
)
