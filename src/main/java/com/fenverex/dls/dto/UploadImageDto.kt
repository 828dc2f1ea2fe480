package com.fenverex.dls.dto

/**
 * An uploaded image: its url.
 */
data class UploadImageDto(
    var url: String = ""
)
