package com.fenverex.dls.dto

import tree.TreeNode

/**
 * OSS文件对象
 */
data class OssFile(
        val exist: Boolean,
        val uploadUrl: String,
        override val childNode: List<TreeNode>?
) : TreeNode()
