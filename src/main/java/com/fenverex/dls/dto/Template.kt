package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * childNode overrides the BaseNode property and may be null.
 */
data class Template(

    val id: String,
    val name: String,
    val time: Long,
    val templateTypeStatus: Int,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode(),Serializable
