/*
 * Holds a handler's record on a business item: remark, attachments, submit time and urgency
 * status.
 */
package com.fenverex.dls.dto

data class PerformInfoDto(
    var attachment: MutableList<FileDto>,
    var businessNo: String,
    var handlerDeptName: String,
    var handlerName: String,
    var handlerTitle: String,
    var remark: String,
    var submitTime: Long,
    var urgentStatus: Int
)
