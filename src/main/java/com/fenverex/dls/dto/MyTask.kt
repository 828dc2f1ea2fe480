/*
 * Adapter tree node whose child list is fixed at construction and defaults to null.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

class MyTask(
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode()
