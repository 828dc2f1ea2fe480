/*
 * Summary of one project as a tree node, carrying its title, status codes, assigned users and
 * optional child nodes.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class ProjectData(
    val id: String,
    val openDate: Long,
    val projectStatus: Int,
    val projectType: Int,
    val taskNameList: List<Any>,
    val title: String,
    val userList: List<ProjectUser>,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
