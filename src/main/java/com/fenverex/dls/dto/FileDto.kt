/*
 * Mutable record of one file's hash, names, id, path and url, where every field may be null.
 */
package com.fenverex.dls.dto

data class FileDto (
    var fileHash: String?,
    var fileName: String?,
    var fileId: String?,
    var localPath: String?,
    var name: String?,
    var url: String?
)
