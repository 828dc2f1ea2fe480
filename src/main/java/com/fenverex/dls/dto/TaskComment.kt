package com.fenverex.dls.dto

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 检查项评论
 *
 * @property avatar 头像
 * @property content 评论内容
 * @property id 评论id
 * @property time 评论时间
 * @property userId 评论人id
 * @property userName 评论人名称
 */
data class TaskComment(val avatar: String, val content: String, val id: String, val time: Long, val userId: String, val userName: String, override val childNode: MutableList<BaseNode>?) : BaseNode(), Serializable
