package com.fenverex.dls.dto

/**
 * 明细支出
 */
data class DetailPointPayDto(
    var approvalName: String?,
    var caseName: String?,
    var caseNum: String?,
    var clientName: String?,
    var lawName: String?,
    var lawNum: String?,
    var liChongName: String?,
    var newsName: String?,
    var newsNum: String?,
    var url: String?,
)
