package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 标签表
 *
 * @property mouldId 模板id
 * @property tabId 标签id
 * @property tabName 标签名称
 */
data class Tab(val mouldId: Int, val tabId: Int, val tabName: String, override val childNode: MutableList<BaseNode>?) : BaseNode()
