/*
 * Pairs a date string with one log entry as a BaseNode, to group log items by date.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectStateItemData(
    val date: String,
    val item: ProjectLogItemData,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
