/*
 * Groups timing nodes under one date as an expandable parent node, together with a total in
 * minutes for that date.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

open class MyTimeingList(
    var date: String?,
    var items: MutableList<BaseNode>?,
    var totalMinute: Int?
) : BaseExpandNode() {
    /**
     * Evaluated once when the object is built, so assigning a new list to items afterwards does
     * not change childNode.
     */
    override val childNode: MutableList<BaseNode>? = items

    init {
        //默认展开
        isExpanded = true
    }
}
