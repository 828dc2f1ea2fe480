package com.fenverex.dls.dto

import node.TreeNode

/**
 * 订阅 - 专题
 */
data class SubscribeTopic(
        val data: List<SubscribeTopicData>?,
        val pageNo: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int,
        override val childNode: List<TreeNode>?
) : TreeNode()
