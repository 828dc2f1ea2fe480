package com.fenverex.dls.dto

import node.TreeNode

/**
 * childNode is fixed at construction and defaults to null, not an empty list.
 */
class MyTask(
    override val childNode: List<TreeNode>? = null
) : TreeNode()
