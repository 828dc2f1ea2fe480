package com.fenverex.dls.event

/**
 * Posted from the task action sheet: 1 = create a task, 2 = create a single item.
 */
class TaskActionEvent(var type: Int)
