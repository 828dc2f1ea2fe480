package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 订阅 - 专题
 */
data class SubscribeTopic(
        val data: List<SubscribeTopicData>?,
        val pageNo: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int,
        override val childNode: MutableList<BaseNode>?
) : BaseNode()
