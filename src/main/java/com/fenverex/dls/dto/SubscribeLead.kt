/*
 * Holds a list of lead entries (possibly null) with page number, size and total counts, as a
 * BaseNode whose child list may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeLead(
    val data: List<SubscribeLeadData>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
