package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 项目详情信息
 */
data class ProjectDetailData(
    val id: String,//项目id
    val projectName: String,//项目名称
    val projectType: Int,//项目类型
    val customerList:List<OwnerUser>?,
    val openDate: Long,//开案时间
    val completeDate: Long?,//结案时间
    val startDate: Long?,//开始时间
    val endDate: Long?,//结束时间
    val projectDesc: String,//项目详情
    val contractNo: String?,//合同编号
    val contractId: String?,//合同id
    val contractTitle: String?,//合同名称
    val currentUser: OwnerUser?,//当前登录用户
    val projectMember: List<OwnerUser>?,//项目成员
    val projectOwnerUser: OwnerUser?,//项目负责人
    val projectOwnerDept: OwnerDept?,//项目负责部门
    val templateList: List<Template>?,//绑定模板
    val projectStatus: Int,//项目状态
    val ownerUserPermission: Boolean,//是否负责人
    val adminPermission: Boolean,//是否管理员
    override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable
