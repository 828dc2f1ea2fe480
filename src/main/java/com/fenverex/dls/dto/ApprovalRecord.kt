package com.fenverex.dls.dto

/**
 * All fields are non-null, unlike the other approval DTOs here.
 */
data class ApprovalRecord(var comment: String, //审批回复
                          var handler: String, //审批人
                          var id: String,
                          var status: Int, //审批结果(-1: 未到审批, 1: 通过, 0: 自动通过, 2: 拒绝)
                          var time: String, //审批时间 formatTimestamp
                          var title: String) {

}
