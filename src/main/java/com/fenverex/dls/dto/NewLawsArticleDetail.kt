package com.fenverex.dls.dto

import node.TreeNode

/**
 * Equality and hashCode also compare childNode, not just the article text.
 */
data class NewLawsArticleDetail(
    val collect: Boolean,
    val content: String,
    val publishDate: Long,
    val sourceName: String,
    val title: String,
    override val childNode: MutableList<TreeNode>?
):TreeNode()
