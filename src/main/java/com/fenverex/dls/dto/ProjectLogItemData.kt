/*
 * Wraps one project log entry, with title, timestamp, type code and handler, as a BaseNode so it
 * can sit in a tree-style adapter list.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectLogItemData(
    val id: String,
    val title: String,
    val time: Long,
    val type: Int,
    val handler: OwnerUser,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
