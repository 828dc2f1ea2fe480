package com.fenverex.dls.dto

import node.TreeNode

/**
 * childNode overrides the TreeNode member and may be null; tabList cannot.
 */
data class BigSpecialDetail(
    val collect: Boolean,
    val coverImage: String,
    val desc: String,
    val publishDate: Long,
    val tabList: MutableList<Tab>,
    val title: String,
    override val childNode: MutableList<TreeNode>?
) : TreeNode()
