package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class ServiceTimeListVo(
        var date:String,//时间
        var items:MutableList<Timeing>?,
        var totalMinute:Int,//日总时常
        override val childNode:MutableList<BaseNode>?//节点列表
):BaseExpandNode(){
    /**
     * Runs after the BaseExpandNode constructor, so every instance starts with isExpanded true.
     */
    init {
        isExpanded =true
    }
}
