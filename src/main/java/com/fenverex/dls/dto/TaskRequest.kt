/*
 * Holds the editable fields of a task request. Every field has a default, so an empty request can
 * be built and filled in later, and the start and end times stay null until they are set.
 */
package com.fenverex.dls.dto

data class TaskRequest(
    var courtSession: Boolean = false,
    var courtSessionAddress: String = "",
    var startTime: Long? = null,
    var endTime: Long? = null,
    var memberList: MutableList<String> = mutableListOf(),
    var relevanceGroupId: String? = null,
    var relevanceId: String? = null,
    var taskDescribe: String = "",
    var taskId: String = "",
    var taskName: String = "",
    var taskType: String = "1"
)
