package com.fenverex.dls.dto.constract

/**
 * Not a data class: instances compare by reference, without copy().
 */
class ContractCustomerDto(
		val address: String?,  // 地址
		val contactName: String?, // 联系人
		val contactway: String?,  // 联系方式
		val customerId: String?, // 所属联系人ID
		val customerName: String?, // 客户名称
		val customerType: Int?,  // 客户类别  1 自然人 2公司
		val identityCard: String? // 身份证号
)
