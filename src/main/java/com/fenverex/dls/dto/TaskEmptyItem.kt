package com.fenverex.dls.dto

import node.TreeNode

/**
 * Not Serializable, unlike its siblings; equality depends only on childNode.
 */
data class TaskEmptyItem(
    override val childNode: List<TreeNode>?,
) : TreeNode()
