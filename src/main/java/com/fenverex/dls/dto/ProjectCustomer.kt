package com.fenverex.dls.dto

import node.TreeNode

/**
 * Customer tree node. childNode may be null, which is distinct from an empty list.
 */
data class ProjectCustomer(
    val id: String,
    val name: String,
    val type: Int,
    override val childNode: List<TreeNode>?
) : TreeNode()
