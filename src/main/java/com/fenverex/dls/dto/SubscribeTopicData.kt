/*
 * Holds one subscribed topic item as a node for a BaseRecyclerViewAdapterHelper node list, so
 * childNode carries nested nodes and may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeTopicData
    (
    val collect: Boolean,
    val id: String,
    val pictureUrl: String,
    val publishDate: Long,
    val sourceName: String,
    val title: String,
    val type: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode() {

    companion object{
        /**
         * Known values for type; each article value is its base kind with an ":article" suffix.
         */
        const val TYPE_FOCUS: String = "focus"
        const val TYPE_NEWLAWS: String = "newLaws"
        const val TYPE_FOCUS_ARTICLE: String = "focus:article"
        const val TYPE_LAWNEWS: String = "newLaws:article"
    }
}
