package com.fenverex.dls.dto

import com.fenverex.dls.dto.constract.ContractDetailDto

/**
 * description: 利冲详情
 * */
data class ConflictDetailDto(
    var buttonType: Int, //按钮类型：1：通过，2：驳回，3：联系人作废再次确认，4：盖章完成，5：作废盖章，6：归档完成，7：办理结束，8：驳回-无利冲, 9：无利冲，10：有利冲再次确认
    var approvalRecordList: List<ApprovalRecord>?, //审批记录列表
    var approveResult: Int, //审批结果
    var conflictInterestInfo: ConflictInterestInfo?, //利冲信息
    var contractDetailInfo: ContractDetailDto?, //合同明细
    var createUserName: String?, //发起人姓名
    var currentHandler: Boolean, //当前处理人
    var currentProcess: Int, //当前流程节点
    var currentProcessType: Int, //流程分类  1：利冲  2：合同
    var isRefuseButton: Boolean, //是否展示否决按钮 true：展示 false：不展示
    var isResultUpdate: Boolean, //是否展示结果更新按钮 true：展示 false：不展示
    var isRevokeWorkflow: Boolean, //是否可撤销（判断申请人和当前登录人是否是同一人）
    var isDiscard: Boolean,
    var title: String?, //标题
    var workflow: List<WorkflowDto>?, //流程节点
) {
    companion object {
        /**
         * TYPE_CONFLICT and TYPE_CONTRACT are the values of currentProcessType, 1 for conflict and
         * 2 for contract.
         */
        const val TYPE_CONFLICT = 1
        const val TYPE_CONTRACT = 2
        /**
         * BUTTON_* values are the buttonType codes 1 to 10 listed on that field, so a change here
         * must be matched in the field comment.
         */
        const val BUTTON_AGREE = 1 // 通过
        const val BUTTON_REJECT = 2 // 驳回
        const val BUTTON_CONTACT_ABANDONED_AGAIN = 3 // 联系人作废再次确认
        const val BUTTON_STAMP_FINISH = 4 // 盖章完成
        const val BUTTON_ABANDONED_STAMP = 5 // 作废盖章
        const val BUTTON_ARCHIVE_FINISH = 6 // 归档完成
        const val BUTTON_CONTACT_END = 7 // 办理结束
        const val BUTTON_REJECT_NO_CONFLICT = 8 // 驳回-无利冲
        const val BUTTON_NO_OR_CONFLICT = 9 // 无利冲
        const val BUTTON_CONFLICT_QUERY_AGAIN = 10 // 有利冲再次确认
    }
}
