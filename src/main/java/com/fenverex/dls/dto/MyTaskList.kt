package com.fenverex.dls.dto

import node.ExpandableTreeNode
import com.chad.library.adapter.base.entity.node.BaseNode

class MyTaskList(
    var date: String?,
    var group: ProjectTaskGroup?,
    var items: List<BaseNode>?,
    var totalMinute: Int?
) : ExpandableTreeNode() {

    // Captures the items given at construction; later setItems calls do not change it
    override val childNode: List<BaseNode>? = items

    /**
     * Runs after childNode is assigned, so every new instance starts expanded.
     */
    init {
        setExpanded(true)
    }

}
