/*
 * Wraps one mutable, non-null TaskListRequest; it has no default, so callers must supply one.
 */
package com.fenverex.dls.event

import com.fenverex.dls.dto.TaskListRequest

class TaskEvent(var filterInfo: TaskListRequest)
