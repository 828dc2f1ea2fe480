package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A file node in a BaseNode tree; childNode may be null.
 */
data class DlsFile(
    val fileId: String,
    val name: String,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode()
