/*
 * Models one task's full detail as a BaseNode for a node-tree adapter list, holding its checklist,
 * comments, files and members, with counts kept as separate fields.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * Only taskId is a var, so only it can be reassigned; childNode overrides BaseNode's child list
 * and may be null.
 */
data class TaskDetail(
    var taskId: String,
    val checkList: List<TaskCheckList>,
    val checklistCount: Int,
    val comment: List<TaskComment>,
    val completeChecklistCount: Int,
    val courtSession: Boolean,
    val courtSessionAddress: String,
    val dingTalkRemind: Boolean,
    val startTime: Long?,
    val endTime: Long?,
    val fileCount: Int,
    val fileList: List<TaskFile>,
    val member: List<TaskMember>,
    val memberList: List<TaskMember>,
    val readonly: Boolean,
    val relevanceGroupId: String?,
    val relevanceGroupName: String?,
    val relevanceId: String,
    val relevanceName: String?,
    val taskDescribe: String?,
    val taskName: String,
    val taskStatus: Int,
    val taskType: Int,
    val projectMember:List<OwnerUser>?,
    val timeMinutes: Int,
    override val childNode: MutableList<BaseNode>?,
) : BaseNode(), Serializable {
}
