package com.fenverex.dls.dto

import node.TreeNode

/**
 * One page of results. data may be null, and childNode overrides the TreeNode member.
 */
data class SubscribeCase(
    val `data`: List<SubscribeCaseData>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: List<TreeNode>?
) : TreeNode()
