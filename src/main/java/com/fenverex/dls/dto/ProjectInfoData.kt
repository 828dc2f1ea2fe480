/*
 * Holds one project entry as a BaseNode tree node, with a mutable isSelect flag that starts false
 * unless passed.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectInfoData(
    val id: String,
    var openDate: Long?,
    val projectStatus: Int,
    var projectType: String,
    val taskNameList: List<String>?,
    var title: String,
    var isSelect:Boolean = false,
    var userList: List<User>,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
