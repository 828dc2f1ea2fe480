/*
 * Full record of one project as a tree node, bundling its contract, owner user and department,
 * members, customers and templates with its dates and status codes.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * customerList elements are BaseNode instances too, but only childNode is what the node base class
 * reads as this node's children.
 */
data class ProjectDetail(
    val adminPermission: Boolean,
    val completeDate: Long,
    val contractId: String,
    val contractNo: String,
    val contractTitle: String,
    val currentUser: ProjectCurrentUser,
    val customerList: List<ProjectCustomer>,
    val endDate: Long,
    val openDate: Long,
    val ownerUserPermission: Boolean,
    val projectDesc: String,
    val projectMember: List<ProjectMember>,
    val projectName: String,
    val projectOwnerDept: ProjectOwnerDept,
    val projectOwnerUser: ProjectOwnerUser,
    val projectStatus: Int,
    val projectType: Int,
    val startDate: Long,
    val templateList: List<ProjectTemplate>,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
