package com.fenverex.dls.dto.judge

/**
 * A cover image of a business card: its side (type), how it is shown (showType) and its url.
 */
data class CardCaseImgDto(
    var type: Int?,
    var showType: Int?,
    var url: String?,
    var name: String?
)
