package com.fenverex.dls.dto

import node.TreeNode

/**
 * Templates differing only in time or child nodes are not equal.
 */
data class ProjectTemplate(
        val id: String,
        val name: String,
        val templateTypeStatus: Int,
        val time: Long,
        override val childNode: MutableList<TreeNode>?
) :TreeNode()
