package com.fenverex.dls.dto

import node.ExpandableTreeNode
import node.TreeNode

open class MyTimeingList(
    var date: String?,
    var items: MutableList<TreeNode>?,
    var totalMinute: Int?
) : ExpandableTreeNode() {
    /**
     * Captured at construction; reassigning items later does not update childNode.
     */
    override val childNode: MutableList<TreeNode>? = items

    init {
        //默认展开
        setExpanded(true)
    }
}
