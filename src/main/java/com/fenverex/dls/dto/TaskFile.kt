package com.fenverex.dls.dto

import node.TreeNode
import java.io.Serializable

/**
 * Equality and hashCode cover name, url and childNode, which may be null.
 */
data class TaskFile(
    val name: String,
    val url: String,
    override val childNode: List<TreeNode>?,
) : TreeNode(), Serializable
