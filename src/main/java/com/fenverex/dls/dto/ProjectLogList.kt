/*
 * Carries one page of project log data together with its paging counts, as a BaseNode that may
 * hold child nodes.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectLogList(
    val data: List<ProjectLogData>,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: String,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
