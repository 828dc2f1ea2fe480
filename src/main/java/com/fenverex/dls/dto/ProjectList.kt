/*
 * Holds one page of ProjectData items with its paging counts, as a BaseNode tree node; totalCount
 * is a string.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectList(
    val data: List<ProjectData>,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: String,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
