package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class MyTaskList(
    var date: String?,
    var group: ProjectTaskGroup?,
    var items: List<BaseNode>?,
    var totalMinute: Int?
) : BaseExpandNode() {

    // Captures the items given at construction; later setItems calls do not change it
    override val childNode: MutableList<BaseNode>? = items?.toMutableList()

    /**
     * Runs after childNode is assigned, so every new instance starts expanded.
     */
    init {
        isExpanded = true
    }

}
