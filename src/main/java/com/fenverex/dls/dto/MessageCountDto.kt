/*
 * Three nullable message counts, so callers must handle null separately from zero.
 */
package com.fenverex.dls.dto

data class MessageCountDto(
    val noticeCount: Int?,
    val importantCount: Int?,
    val generalCount: Int?
)
