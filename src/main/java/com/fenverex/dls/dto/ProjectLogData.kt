package com.fenverex.dls.dto

import node.TreeNode

/**
 * Groups log items under one date string; childNode may be null.
 */
data class ProjectLogData(
    val date: String,
    val items: List<ProjectLogItemData>,
    override val childNode: List<TreeNode>?
) : TreeNode()
