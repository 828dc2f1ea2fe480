package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 任务参与人
 */
data class TaskMember(
        val avatar: String,
        val name: String,
        val userId: String,
        override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable
