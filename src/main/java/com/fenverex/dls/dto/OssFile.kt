package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * OSS文件对象
 */
data class OssFile(
        val exist: Boolean,
        val uploadUrl: String,
        override val childNode: MutableList<BaseNode>?
) : BaseNode()
