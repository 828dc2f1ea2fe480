package com.fenverex.dls.dto

import node.ExpandableTreeNode
import node.TreeNode

data class ServiceTimeListVo(
        var date:String,//时间
        var items:MutableList<Timeing>?,
        var totalMinute:Int,//日总时常
        override val childNode:MutableList<TreeNode>?//节点列表
):ExpandableTreeNode(){
    /**
     * Runs after the ExpandableTreeNode constructor, so every instance starts with expanded true.
     */
    init {
        expanded =true
    }
}
