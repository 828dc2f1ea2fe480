package com.fenverex.dls.dto

/**
 * 财务开票
 * BillingDetail.
 */
data class BillingDetailDto(
    var approvalRecordList: List<ApprovalRecord>?,
    var approveResult: Int, // 审批结果 -1未提交 1同意 2驳回
    var contractDetailInfo: BillingDetailNodeDto?,
    var currentCustomerInfo: CustomerDto?,
    var customerInfoList: List<CustomerDto>?,
    var currentHandler: Boolean, // 当前是否办理人(false表示不显示操作按钮)
    var currentProcess: Int, // 当前流程 1提交,2审核,3开票,4收款,5归档
    var currentProcessType: Int, // 决定流程走向,1代表审批环节,2代表非审批环节
    var invoiceInfo: InvoiceInfoDto?,
    var isRefuseButton: String, //是否显示底部操作按钮:true 显示 false 不显示
    var isResultUpdate: Boolean, //可驳回至最新节点  true 表示可驳回
    var isDiscard: Boolean,    // 是否废弃
    var isRevokeWorkflow: Boolean,  //可以撤销流程 true 表示可以（只显示可撤回流程）
    var createUserName: String,    //合同都创建人名字
    var paymentNodeInfo: PaymentNodeInfoDto?, // 回款情况
    var performInfo: PerformInfoDto?, // 履行信息
    var title: String?, // 节点title
    var workflow: List<WorkflowDto>?,
    var attachment: List<ArchiveFileDto>?,
    var buttonType: Int
) {

    /**
     * Action button codes. Each value from 1 to 7 is distinct, so a new action needs an unused
     * number rather than reusing one.
     */
    companion object {
        /**
         * Agree and reject use 1 and 2, the same numbers the approveResult comment gives for agree
         * and reject.
         */
        const val BUTTON_AGREE: Int = 1
        const val BUTTON_REJECT: Int = 2
        const val BUTTON_BILLING_ABANDONED_AGAIN = 3 // 再次作废开票申请
        const val BUTTON_BILLING_FINISH = 4 // 开票结束
        const val BUTTON_ABANDONED_SEND_BILLING = 5 // 开票结束并废弃发票
        const val BUTTON_INVOICE_VOID_CONFIRM = 6 // 确认废票
        const val BUTTON_UNPAID_END_CREDITED_CONFIRM = 7 // 确认未收款结束状态，流程中可用
    }
}
