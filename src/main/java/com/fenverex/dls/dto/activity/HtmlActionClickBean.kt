package com.fenverex.dls.dto.activity

/**
 * A message from the promotion page's script: the event name and, for "onShare", what to share.
 */
data class HtmlActionClickBean(
    var event: String?,
    var data: DataDTO
) {
    data class DataDTO(
        var title: String?,
        var desc: String?,
        var poster: String?,
        var url: String?
    )
}
