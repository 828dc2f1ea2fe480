package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides the BaseNode member and may be null; tabList cannot.
 */
data class BigSpecialDetail(
    val collect: Boolean,
    val coverImage: String,
    val desc: String,
    val publishDate: Long,
    val tabList: MutableList<Tab>,
    val title: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
