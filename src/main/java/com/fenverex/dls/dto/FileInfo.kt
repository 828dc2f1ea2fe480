/*
 * Immutable file entry that extends BaseNode, so it can sit in tree-style adapter lists.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Only id, name and type are required, and childNode may be null.
 */
data class FileInfo(
    val id: String,
    val name: String,
    val type: String,
    val status: String?,
    val updateTime: String?,
    val handleName: String?,
    val fileSize:Long?,
    val thumbUrl: String?,
    val url: String?,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
