package com.fenverex.dls.dto

import java.io.Serializable
import node.TreeNode

/**
 * Java serialization of a group also needs every item and child node to be serializable.
 */
data class ProjectTaskGroup(
        val items: MutableList<TaskItem>,
        val groupId: String,
        val groupNumber: Int,
        val groupStatus: Int,
        val groupName:String,
        override val childNode: MutableList<TreeNode>?
) :TreeNode(),Serializable
