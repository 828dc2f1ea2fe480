package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 新修法规-详情
 */
data class SubscribeNewLawDetail(
        val activeDate: String,
        val collect: Boolean,
        val issuedNo: String,
        val items: List<Item>,
        val levelName: String,
        val levelType: String,
        val publishDate: String,
        val publisherId: String,
        val publisherName: String,
        val subTitle: String,
        val timelinessName: String,
        val timelinessType: String,
        val title: String,
        override val childNode: MutableList<BaseNode>?
): BaseNode()
