/*
 * Holds the full detail of one lead; collect is a var, so it can be changed in place without
 * copying, unlike every other field here.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeLeadDetail(
    val businessType: Int,
    val cityName: String,
    var collect: Boolean,
    val content: String,
    val provinceName: String,
    val publishDate: Long,
    val sourceUrl: String,
    val title: String,
    val forwardUrl: String,
    val jumpWeb: Boolean,
    override val childNode: MutableList<BaseNode>?
): BaseNode()
