/*
 * Request filters that default to empty strings; only projectId and taskId also accept null.
 */
package com.fenverex.dls.dto

data class TimeRequestData(
    var keyword: String = "",
    var workType: String = "",
    var workScene: String = "",
    var userId: String = "",
    var projectId: String? = "",
    var taskId: String? = ""
)
