package com.fenverex.dls.dto

import tree.TreeNode
import java.io.Serializable

/**
 * childNode overrides the TreeNode property and may be null.
 */
data class Template(

    val id: String,
    val name: String,
    val time: Long,
    val templateTypeStatus: Int,
    override val childNode: MutableList<TreeNode>?,
) : TreeNode(),Serializable
