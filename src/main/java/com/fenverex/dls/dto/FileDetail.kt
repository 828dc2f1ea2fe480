/*
 * Immutable file record that extends BaseNode so it can sit in a node tree, where childNode may be
 * null. Its size, time and flag fields are kept as plain Int and Long values, with no conversion
 * here.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class FileDetail(
    val id: Int,
    val fileId: String,
    val fileName: String,
    val sizeKb: Int,
    val parentFolderId: String,
    val fileAbsIdPath: String,
    val fileOwner: String,
    val md5Sum: String,
    val ossPath: String,
    val fileCreateTime: Long,
    val fileDeleteTime: Long,
    val deleteFlag: Int,
    val fileVersion: Int,
    val gmtCreate: Long,
    val gmtModified: Long,
    val tenantId: String,
    val deleteFileAbsIdPath: String,
    val folderType: String,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode()
