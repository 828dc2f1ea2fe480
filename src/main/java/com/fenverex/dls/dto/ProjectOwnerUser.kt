package com.fenverex.dls.dto

import tree.TreeNode

/**
 * avatar is typed Any, so callers must check its type before use.
 */
data class ProjectOwnerUser(
    val avatar: Any,
    val name: String,
    val userId: String,
    override val childNode: List<TreeNode>?
) : TreeNode()
