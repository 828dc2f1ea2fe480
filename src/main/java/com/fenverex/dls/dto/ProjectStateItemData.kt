package com.fenverex.dls.dto

import tree.TreeNode

/**
 * Pairs one date string with a single log item as a node.
 */
data class ProjectStateItemData(
    val date: String,
    val item: ProjectLogItemData,
    override val childNode: List<TreeNode>?
) : TreeNode()
