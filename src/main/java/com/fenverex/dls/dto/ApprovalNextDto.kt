package com.fenverex.dls.dto

data class ApprovalNextDto(// 后置操作 审批
        val currentIndex: Int, // 当前第 currentIndex 个待办
        val nextTodo: ApprovalTodoDto?, //下个待办
        val prevTodo: ApprovalTodoDto?, //上个待办
        val todoStatus: Int, //当前待办状态(1: 审批通过, 2: 审批驳回)
        val total: Int? //待办总数
){
        companion object {
                const val TODOSTATUS_IN_APPROVAL = 0 //审批中
                const val TODOSTATUS_PASS = 1
                const val TODOSTATUS_REFUSAL = 2 //审批驳回
        }
}
