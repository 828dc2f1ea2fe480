/*
 * Carries one approval item's details: its records, its result and step codes, flags for the
 * current handler and the offered actions, an optional form, and the workflow steps. Companion
 * constants give names to the integer codes.
 */
package com.fenverex.dls.dto

data class StampDetailDto(
    var approvalRecordList: List<ApprovalRecord>,
    var approveResult: Int,
    var currentHandler: Boolean,
    var isResultUpdate: Boolean,
    var currentProcess: Int,
    var currentProcessType: Int,
    var form: Form?,
    var isDiscard: Boolean,
    var isRevokeWorkflow: Boolean,
    var isRefuseButton: Boolean,
    var workflow: List<WorkflowDto>,
    var buttonType: Int // 1 同意 2 驳回 3 放弃 4 完成废止 5 领取文件
){
    companion object {
        /**审核中**/
        const val RESULT_REVIEW = 0

        /**通过**/
        const val RESULT_PASS = 1

        /**不通过**/
        const val RESULT_FAIL = 2

        /**已撤销**/
        const val RESULT_REVOKED =3

        /**已放弃**/
        const val RESULT_ABANDONED = 4

        /**
         * These are the same 1 to 5 codes listed beside buttonType, so checks can compare against
         * names instead of bare numbers.
         */
        const val BUTTON_AGREE = 1
        const val BUTTON_REFUSE = 2
        const val BUTTON_GIVEUP = 3
        const val BUTTON_FINISH = 4
        const val BUTTON_FILE_GET = 5
    }
}
