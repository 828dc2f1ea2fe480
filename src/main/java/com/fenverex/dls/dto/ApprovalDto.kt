/*
 * Holds the summary of one approval item with every field nullable, plus named constants for the
 * business type codes.
 */
package com.fenverex.dls.dto

data class ApprovalDto(val businessId: String?,
                       val createTime: Long?, //创建时间
                       val title: String?, // 标题
                       val businessName: String?, //业务名称（合同、开票申请等)
                       val businessType: Int?, //合同类型(1), 开票申请类型(2), 刻章申请类型(5))
                       val id: String?
) {

    /**
     * These match the business type codes listed on businessType; other codes have no constant
     * here.
     */
    companion object {
        const val TYPE_CONTRACT = 1
        const val TYPE_BILLING = 2
        const val TYPE_STAMP = 5
    }
}
