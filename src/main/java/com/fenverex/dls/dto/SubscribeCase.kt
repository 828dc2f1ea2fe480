package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One page of results. data may be null, and childNode overrides the BaseNode member.
 */
data class SubscribeCase(
    val `data`: List<SubscribeCaseData>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
