package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides the BaseNode member and may be null, so callers must null-check it.
 */
data class ProjectCurrentUser(
    val avatar: List<Any>,
    val name: String,
    val role: Int,
    val userId: String,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
