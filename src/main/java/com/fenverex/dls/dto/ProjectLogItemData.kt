package com.fenverex.dls.dto

import tree.TreeNode

/**
 * Log entry tree node; childNode may be null, so check before iterating.
 */
data class ProjectLogItemData(
    val id: String,
    val title: String,
    val time: Long,
    val type: Int,
    val handler: OwnerUser,
    override val childNode: List<TreeNode>?
) : TreeNode()
