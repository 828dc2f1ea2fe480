/*
 * Wraps one page of new-law results together with its paging counters; data may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeNewLaw(
    val data: List<SubscribeNewLawData>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
): BaseNode()
