/*
 * Describes one named task group and its TaskItem list as a serializable tree node.
 */
package com.fenverex.dls.dto

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectTaskGroup(
        val items: MutableList<TaskItem>,
        val groupId: String,
        val groupNumber: Int,
        val groupStatus: Int,
        val groupName:String,
        override val childNode: MutableList<BaseNode>?
) :BaseNode(),Serializable
