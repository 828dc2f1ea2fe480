package com.fenverex.dls.dto

import node.TreeNode
import java.io.Serializable

/**
 * 任务参与人
 */
data class TaskMember(
        val avatar: String,
        val name: String,
        val userId: String,
        override val childNode: List<TreeNode>?
) : TreeNode(), Serializable
