package com.fenverex.dls.dto

import node.TreeNode

/**
 * publishDate is a String here, unlike the Long in lead types.
 */
data class SubscribeNewLawData(
    val collect: Boolean,
    val id: String,
    val issuedNo: String,
    val publishDate: String,
    val publisherName: String,
    val title: String,
    override val childNode: List<TreeNode>?
): TreeNode()
