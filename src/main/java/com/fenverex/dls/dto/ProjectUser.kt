/*
 * Carries a project user's name and avatar string as a tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectUser(
        val avatar: String,
        val name: String,
        override val childNode: MutableList<BaseNode>?
):BaseNode()
