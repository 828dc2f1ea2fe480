package com.fenverex.dls.dto

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 检查项 dto
 *
 * @property checkContent 检查内容
 * @property checkId 检查内容id
 * @property status 检查项状态
 */
data class TaskCheckList(val checkContent: String, val checkId: String, val status: Int, override val childNode: MutableList<BaseNode>?) : BaseNode(), Serializable
