/*
 * Holds the filters, paging and sorting for a task list query, starting at page 0 with 10 items
 * sorted by taskName ascending, and can be written out by Java serialization.
 */
package com.fenverex.dls.dto

import java.io.Serializable

/**
 * Optional filters such as taskStatus, taskType, startDate and endDate default to null, and
 * keyword defaults to an empty string.
 */
data class TaskListRequest(
    var projectId: String = "",
    var userId: String = "",
    var projectName: String? = null, //项目名称
    var keyword: String = "", // 关键字
    var pageNo: Int = 0, // 0
    var pageSize: Int = 10, // 10
    var projectIdList: List<Any> = listOf(), // []
    var contractIdList: List<Any> = listOf(),
    var taskStatus: Int? = null,
    var taskType: Int? = null,
    var sortField: String = "taskName", // taskName
    var sortOrder: String = "ascend", // ascend
    var startDate: Long? = null,
    var endDate: Long? = null,
) : Serializable
