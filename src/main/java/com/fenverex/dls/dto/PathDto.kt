package com.fenverex.dls.dto

import tree.TreeNode

/**
 * childNode overrides the TreeNode member and may be null.
 */
data class PathDto(
    val id: String,
    val name: String,
    override val childNode: List<TreeNode>?,
) : TreeNode()
