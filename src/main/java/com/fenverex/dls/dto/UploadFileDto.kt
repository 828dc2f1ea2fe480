package com.fenverex.dls.dto

/**
 * A file saved on the backend: its id, name and url.
 */
data class UploadFileDto(
    var fileId: String? = null,
    var name: String? = null,
    var url: String? = null
)
