package com.fenverex.dls.dto

import base.TreeNode

/**
 * All three lists are nullable, so callers must null-check each one.
 */
data class ProjectFileList(
    val paths:List<PathDto>?,
    val data:List<FileInfo>?,
    override val childNode: List<TreeNode>?
):TreeNode()
