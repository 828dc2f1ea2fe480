/*
 * Holds service-time totals, a nullable list of per-day groups, and paging counts.
 */
package com.fenverex.dls.dto

data class ServiceTime(
        var allTotalMinute:Int,//累计服务时长
        var serviceTimeListVoList:MutableList<ServiceTimeListVo>?,
        var todayTotalMinute:Int,
        var totalPage:Int,
        var totalCount:Int,//分页总数

)
