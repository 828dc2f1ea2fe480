/*
 * A BaseNode with no data of its own beyond a nullable child list.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class TaskEmptyItem(
    override val childNode: MutableList<BaseNode>?,
) : BaseNode()
