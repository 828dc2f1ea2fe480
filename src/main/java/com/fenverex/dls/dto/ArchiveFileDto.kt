/*
 * Holds an archived file's name, link and id, each nullable and reassignable.
 */
package com.fenverex.dls.dto

data class ArchiveFileDto(var name: String?, //文件名
                             var url: String?, //文件链接
                             var id: String?
)
