/*
 * Wraps one page of viewpoint items with its paging counts, as a node whose childNode may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeViewPoint(
    val data: List<SubscribeViewPointData>,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
