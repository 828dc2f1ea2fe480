/*
 * Describes one workflow step: handlers, status, time, title, work type and comments, all nullable
 * and mutable.
 */
package com.fenverex.dls.dto

data class WorkflowDto(
    var handler: List<UserDto>?,
    var status: Int?,
    var time: Long?,
    var title: String?,
    var workType: Int?,
    var comment: String?,
    var createComment: String?,
){
    /**
     * Integer codes for status and workType; statuses run from -1 to 4 and work types from 0 to 5.
     */
    companion object{
        const val STATUS_DEFAULT = -1
        const val STATUS_UNDER = 0
        const val STATUS_AGREE = 1
        const val STATUS_REJECTED = 2
        const val STATUS_WITHDRAW = 3
        const val STATUS_ABANDONED = 4
        const val TYPE_DEFAUT = 0 //默认为undefined
        const val TYPE_AND_SIGN = 1 //会签
        const val TYPE_OR_SIGN = 2
        const val TYPE_CC = 3 //抄送,无审批动作.
        const val TYPE_MINE = 4
        const val TYPE_IN_TURN = 5
    }
}
