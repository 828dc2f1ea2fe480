/*
 * Holds a user's id, name and an avatar of any type as a tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectOwnerUser(
    val avatar: Any,
    val name: String,
    val userId: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
