/*
 * Customer entry for a project, held as a tree node whose childNode may be null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectCustomer(
    val id: String,
    val name: String,
    val type: Int,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
