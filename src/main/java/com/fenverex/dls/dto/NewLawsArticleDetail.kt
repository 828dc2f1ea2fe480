/*
 * Holds the detail of one law article, with its collect flag, content, source and publish time, as
 * a node with optional children.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class NewLawsArticleDetail(
    val collect: Boolean,
    val content: String,
    val publishDate: Long,
    val sourceName: String,
    val title: String,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
