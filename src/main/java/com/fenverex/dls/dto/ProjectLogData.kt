/*
 * Groups ProjectLogItemData entries under one date string as a BaseNode tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectLogData(
    val date: String,
    val items: List<ProjectLogItemData>,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
