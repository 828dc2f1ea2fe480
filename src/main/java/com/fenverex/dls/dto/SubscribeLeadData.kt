/*
 * Holds one subscribed lead summary as a BaseNode, so a node-based list adapter can show it;
 * purchaser and jumpWeb may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeLeadData(
    val businessType: Int,
    val cityName: String,
    val collect: Boolean,
    val id: String,
    val provinceName: String,
    val publishDate: Long,
    val purchaser: String?,
    val summary: String,
    val jumpWeb: Boolean?,
    val title: String,
    override val childNode: MutableList<BaseNode>?
): BaseNode()
