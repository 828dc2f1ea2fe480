package com.fenverex.dls.dto

import node.TreeNode

/**
 * A null childNode is allowed, so readers must check before iterating.
 */
data class ProjectUser(
        val avatar: String,
        val name: String,
        override val childNode: MutableList<TreeNode>?
):TreeNode()
