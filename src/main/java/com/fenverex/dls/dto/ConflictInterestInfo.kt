package com.fenverex.dls.dto

/**
 * description: 利冲信息
 * */
data class ConflictInterestInfo(
    var createTime: String?,
    var createUserName: String?,
    var customerName: List<String>?,
    var projectName: String?,
    var serviceType: Int?,
    var targetParties: List<String>?,
)
