package com.fenverex.dls.dto

import java.io.Serializable

/**
 * 合同筛选条件
 *
 * @param contractTypeList 合同类型列表
 * @param contractStatusList 合同状态列表
 */
data class ContractFilterRequest(
    var userId: String? = null,
    var customerIds: ArrayList<String>? = null,
    var keyword: String? = null,
    var includeIds: List<String>? = null,
    var contractTypeList: List<Int>? = null,
    var contractStatusList: List<Int>? = null,
    var dataType: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null
) : Serializable
