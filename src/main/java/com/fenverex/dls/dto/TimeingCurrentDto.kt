package com.fenverex.dls.dto

/**
 * 结束计时 今日累计Dto
 */
data class TimeingCurrentDto(
    var currentItem: TimeDetailDto,/*当前计时*/
    var nowTime: Long,/*当前时间*/
    var todayItems: List<TodayItem>,/*今日列表*/
    var todayTime: Int,/*今日累计时长*/
    var weekItems: List<WeekItem>/*时间轴*/
)
