package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides the BaseNode property and may be null.
 */
data class CaseDetailStructurationVO(
    val label: String,
    val text: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
