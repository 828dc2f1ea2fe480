package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 任务数据项类
 */
data class TaskItem(
    var taskId: String,

    var taskName: String,
    val taskType: Int,

    var taskStatus: Int,
    var startTime: Long?,
    var endTime: Long?,
    val expire: Boolean,
    val checklistCount: Int,
    val completeChecklistCount: Int,
    val fileCount: Int,
    val groupName: String,
    val currentServiceTime: Int,
    val member: List<TaskMember>,
    var relevanceName: String,
    //分钟数
    val timeMinutes: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
