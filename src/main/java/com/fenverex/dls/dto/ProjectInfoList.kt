/*
 * Holds one page of ProjectInfoData items, with paging counts and an optional sort field and
 * order, itself a BaseNode tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectInfoList(
    val data: List<ProjectInfoData>,
    val pageNo: Int,
    val pageSize: Int,
    var totalCount: String,
    val totalPage: Int,
    val sortField: String?,
    val sortOrder: String?,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
