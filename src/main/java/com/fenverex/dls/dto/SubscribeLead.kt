package com.fenverex.dls.dto

import node.TreeNode

/**
 * One page of leads; data and childNode may both be null.
 */
data class SubscribeLead(
    val data: List<SubscribeLeadData>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: List<TreeNode>?
) : TreeNode()
