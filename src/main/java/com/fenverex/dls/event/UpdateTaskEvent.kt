/*
 * Carries an integer type, a nullable task detail, a task id and a new task request; only
 * detailInfo is mutable.
 */
package com.fenverex.dls.event

import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.dto.TaskRequest

class UpdateTaskEvent(
    val type: Int,
    var detailInfo: TaskDetail?,
    val taskId: String?,
    val taskNew: TaskRequest?
)
