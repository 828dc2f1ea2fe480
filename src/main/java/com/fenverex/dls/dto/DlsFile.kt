package com.fenverex.dls.dto

import node.TreeNode

/**
 * A file node in a TreeNode tree; childNode may be null.
 */
data class DlsFile(
    val fileId: String,
    val name: String,
    override val childNode: List<TreeNode>?,
) : TreeNode()
