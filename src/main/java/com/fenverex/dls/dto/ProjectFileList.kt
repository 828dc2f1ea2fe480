/*
 * Pairs a path list with a file list as one tree node.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Both lists and childNode can be null.
 */
data class ProjectFileList(
    val paths:List<PathDto>?,
    val data:List<FileInfo>?,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
