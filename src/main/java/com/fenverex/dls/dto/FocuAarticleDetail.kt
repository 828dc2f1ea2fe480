/*
 * Immutable article detail that extends BaseNode and can be used as a tree entry.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Every field except childNode is required.
 */
data class FocuAarticleDetail(
    val collect: Boolean,
    val content: String,
    val publishDate: Long,
    val sourceName: String,
    val title: String,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
