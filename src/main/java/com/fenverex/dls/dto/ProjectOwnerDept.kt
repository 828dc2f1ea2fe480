/*
 * Holds a department's id and name as a BaseNode for tree-style adapter lists.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectOwnerDept(
    val departmentId: String,
    val departmentName: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
