package com.fenverex.dls.dto.constract

/**
 * Status and charge-type codes are plain Ints, so unlisted values pass unchecked; any field may be
 * null.
 */
data class ConstractHomeDto(
        val caseDate: Long?,//提醒日期
        val contractName: String?,   // 合同名称
        val contractNo: String?,    // 合同编号
        val contractStatus: Int?,     // 合同状态 0待提交 1待审核 2审核未通过 3待收款 4已完结 5已退回
        val customerNameList: List<String>? ,  //客户名称
        val id: String?,           // 合同id
        val projectName: String? ,     // 项目名称
        val serviceChargeType: Int?,   // 收费方式 1 请选择 / 2 案件风险代理 / 3 律师顾问费 / 4 按小时计费/ 5按件计费 / 6固定收费
        val serviceCharge: String?,   // 标的总金额
        val serviceType: Int?,   // 1代理方  2我方
         val isCreateStatus: Boolean?  // true 创建人 false 负责人
)
