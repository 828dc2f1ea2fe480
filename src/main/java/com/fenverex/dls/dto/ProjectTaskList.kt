/*
 * Wraps one page of task groups with paging fields and overall, completed and deleted counts, as a
 * tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectTaskList(
        val allTotal: Int,
        val completeTotal: Int,
        val deleteTotal: Int,
        val data: MutableList<ProjectTaskGroup>,
        val pageNo: Int,
        val pageSize: Int,
        val total: Int,
        val totalCount: Int,
        val totalPage: Int,
        override val childNode: MutableList<BaseNode>?
) :BaseNode()
