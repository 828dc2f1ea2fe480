/*
 * Names a project template with its id, type status and time as a tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectTemplate(
        val id: String,
        val name: String,
        val templateTypeStatus: Int,
        val time: Long,
        override val childNode: MutableList<BaseNode>?
) :BaseNode()
