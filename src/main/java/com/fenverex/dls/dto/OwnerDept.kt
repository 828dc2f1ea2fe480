package com.fenverex.dls.dto

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 拥有者部门
 */
data class OwnerDept(
        val departmentId: String, val departmentName: String,
        override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable
