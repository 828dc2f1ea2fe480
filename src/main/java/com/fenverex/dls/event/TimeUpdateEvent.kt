/*
 * Carries an integer type that defaults to ADD_TIME (1), the only constant defined.
 */
package com.fenverex.dls.event

/**
 * 时间统计更新
 */
class TimeUpdateEvent(var type: Int = ADD_TIME) {
    companion object {
        const val ADD_TIME = 1
    }
}
