/*
 * Pairs a file's name and url as a Serializable BaseNode with a nullable child list.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class TaskFile(
    val name: String,
    val url: String,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode(), Serializable
