package com.fenverex.dls.dto

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 *  "label": "人员类型",
 *     "value": "/看守所/看守所工作人员",
 *     "children": []
 */
data class DepartmentDto(
    val value: String, val label: String, val children: List<DepartmentDto> = emptyList(),
    var isSelect:Boolean = false,
    override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable
