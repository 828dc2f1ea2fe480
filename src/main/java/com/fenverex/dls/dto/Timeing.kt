package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 计时器ListDto
 */
data class Timeing(
    var anomalyStatus: Int,/**异常状态 */
    var content: String,/**内容 */
    var createTime: String,/**添加时间 */
    var eidtPermission: Boolean,/**是否有编辑权限 */
    var endTime: Long,/**结束时间 */
    var id: Int, /**主键 */
    var ownerUser: OwnerUser,/**负责人 */
    var relevanceId: String,/**所属项目ID */
    var relevanceTitle: String,/**所属项目名称 */
    var relevanceTaskId: String,/**所属任务ID */
    var relevanceTaskTitle: String,/**所属任务名称 */
    var startTime: Long,/**开始时间 */
    var status: Int,/**工时状态 */
    var workScene: Int,/**工时场景 */
    var workSceneName: String,/**场景名称 */
    var workType: Int,/**工时类型 */
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
