package com.fenverex.dls.dto

import node.TreeNode

/**
 * 任务分组数据类
 */
data class TaskGroup(
    val items: List<TaskItem>,
    val title: String,
    override val childNode: List<TreeNode>?
) : TreeNode()
