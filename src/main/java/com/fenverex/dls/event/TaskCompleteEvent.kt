/*
 * Carries a list position, an integer task status and a task id, all mutable and all required.
 */
package com.fenverex.dls.event

class TaskCompleteEvent(var position: Int ,var taskStatus: Int, var taskId: String)
