/*
 * Holds one page of grouped tasks with paging fields and per-status totals, as a BaseNode that may
 * carry child nodes.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * groupList and childNode are separate fields, and nothing here fills one from the other.
 */
data class TaskList(
    val allTotal: Int,
    val completeTotal: Int,
    val deleteTotal: Int,
    val groupList: List<TaskGroup>,
    val pageNo: Int,
    val pageSize: Int,
    val processTotal: Int,
    val totalCount: String,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
