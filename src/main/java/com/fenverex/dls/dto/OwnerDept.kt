package com.fenverex.dls.dto

import java.io.Serializable
import tree.TreeNode

/**
 * 拥有者部门
 */
data class OwnerDept(
        val departmentId: String, val departmentName: String,
        override val childNode: List<TreeNode>?
) : TreeNode(), Serializable
