package com.fenverex.dls.dto

/**
 * 消息列表数据
 */
data class MessageDto(
    val businessId: String,
    //通知类型
    val messageType: Int?,
    //通知内容类型
    val noticType: Int?,
    //消息日期
    val noticeDate: Long?,
    val noticeId: String?,
    var read: Boolean,
    //节点
    val stage: Int?,
    //消息标题
    val title: String?,
    //消息url
    val url: String?,
    //标签
    val tag: String?
)
