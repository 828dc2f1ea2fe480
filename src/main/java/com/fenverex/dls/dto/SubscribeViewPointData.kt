/*
 * Describes one viewpoint item as a list node; isFocusWxPublic is its only var, so the follow
 * state can change in place, while the image, summary and title fields may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeViewPointData
    (
    val collect: Boolean,
    val coverImage: String?,
    val id: String,
    var isFocusWxPublic: Boolean,
    val pictureUrl: String?,
    val publishDate: Long,
    val summary: String?,
    val title: String?,
    val wxPublicId: String,
    val forwardUrl: String,
    val wxPublicName: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
