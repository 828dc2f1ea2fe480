package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 任务分组数据类
 */
data class TaskGroup(
    val items: List<TaskItem>,
    val title: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
