/*
 * Holds one new-law entry; publishDate is a String here, unlike the Long publishDate in both lead
 * types.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeNewLawData(
    val collect: Boolean,
    val id: String,
    val issuedNo: String,
    val publishDate: String,
    val publisherName: String,
    val title: String,
    override val childNode: MutableList<BaseNode>?
): BaseNode()
