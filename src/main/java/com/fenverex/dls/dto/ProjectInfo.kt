/*
 * Describes one project with its ids, owner, customers, members and dates; every field has a
 * default, so an instance can be built with no arguments.
 */
package com.fenverex.dls.dto

data class ProjectInfo(
    var contractId: String = "",
    var customerIds: ArrayList<String> = arrayListOf(),
    var endDate: Long? = null,
    var id: String = "",
    var ownerDeptId: String = "",
    var ownerUserId: String = "",
    var projectDesc: String = "",
    var projectMember: MutableList<ProjectMember> = arrayListOf(),
    var projectName: String = "",
    var projectStatus: Int = 1,
    var projectType: Int? = null,
    var startDate: Long? = null
)
