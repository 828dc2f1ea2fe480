package com.fenverex.dls.dto

import node.TreeNode

/**
 * childNode overrides the TreeNode property and may be null.
 */
data class CaseDetailStructurationVO(
    val label: String,
    val text: String,
    override val childNode: List<TreeNode>?
) : TreeNode()
