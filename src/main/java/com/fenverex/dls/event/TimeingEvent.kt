/*
 * Mutable holder whose four constructors each set type and fill a different subset of fields:
 * timing ids with source type, elapsed mills, a numeric id, or a task id. Fields a constructor
 * skips keep their defaults, so which fields are meaningful depends on the constructor used.
 */
package com.fenverex.dls.event

/**
 * 任务计时事件
 */
class TimeingEvent {
    /**
     * Every constructor overwrites this field, so the TYPE_TIMEING_FINISH default never survives
     * construction.
     */
    var type: Int = TYPE_TIMEING_FINISH
    /**
     * Stays 0 unless the (type, mills) constructor is used.
     */
    var mills = 0L
    var taskId : String? = null
    var sourceType: String? = null
    var relationId: String? = null
    var id: Int? = null

    /**
     * @param type 见TYPE常量
     * @sample {@link TYPE_TIMEING_FINISH}
     * @param relationId 任务/项目id
     * @param sourceType relationId对应的类型 3-任务 4-项目
     */
    constructor(type: Int, id: Int?, relationId: String?, sourceType: String) {
        this.type = type
        this.id = id
        this.relationId = relationId
        this.sourceType = sourceType
    }

    constructor(type: Int, mills: Long) {
        this.type = type
        this.mills = mills
    }

    constructor(type: Int, id: Int?) {
        this.type = type
        this.id = id
    }

    /**
     * A bare null second argument would match both this and the Int? overload, so it needs an
     * explicit type.
     */
    constructor(type: Int, taskId: String?) {
        this.type = type
        this.taskId = taskId
    }

    companion object {
        const val TYPE_TIMEING_FINISH = 1 // 停止
        const val TYPE_TIMEING_CONTINUE = 2 // 恢复
        const val TYPE_TIMEING_START = 3 // 开始
        const val TYPE_TIMEING_OPEN_TIMEEDIT = 4 // 打开
        const val TYPE_TIMEING_PREPARE = 5 // 准备

        // 任务
        const val TYPE_TASK = "3"
        // 项目
        const val TYPE_PROJECT = "4"
    }
}
