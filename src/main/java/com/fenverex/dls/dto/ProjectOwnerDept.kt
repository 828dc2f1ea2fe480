package com.fenverex.dls.dto

import tree.TreeNode

/**
 * Department tree node; childNode is nullable, so readers must handle null.
 */
data class ProjectOwnerDept(
    val departmentId: String,
    val departmentName: String,
    override val childNode: List<TreeNode>?
) : TreeNode()
