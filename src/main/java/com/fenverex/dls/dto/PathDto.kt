package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides the BaseNode member and may be null.
 */
data class PathDto(
    val id: String,
    val name: String,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode()
