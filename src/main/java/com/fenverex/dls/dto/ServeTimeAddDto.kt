/*
 * Holds one service-time work record; every property is nullable and defaults to null, so any
 * subset can be filled.
 */
package com.fenverex.dls.dto

/**
 * With every parameter defaulted, ServeTimeAddDto() builds an instance whose fields are all null.
 */
data class ServeTimeAddDto(
        var anomalyStatus: Int?=null,//是否异常
        var content: String?=null,//工作内容
        var createByName:String?=null,//用户名
        var createTime:Long?=null,
        var eidtPermission:Boolean?=null,
        var endTime:Long?=null,
        var id: Int?=null,
        var ownerUser:OwnerUser?=null,
        var relevanceId:String?=null,
        var relevanceTaskId:String?=null,
        var relevanceTaskTitle:String?=null,//关联任务
        var relevanceTitle:String?=null,//关联名称
        var startTime:Long?=null,
        var status:Int?=null,
        var workScene:Int?=null,//工作场景
        var workTime:Int?=null,
        var workType:Int?=null//工作类型
)
