/*
 * Carries an integer code that defaults to LOGIN_EXIT (1); the other companion codes are
 * LOGIN_SUCCESS (0) and USER_CHANGE (2).
 */
package com.fenverex.dls.event

/**
 * 退出登录事件
 */
class LoginEvent(var code: Int = LOGIN_EXIT) {
    companion object {
        //登录成功
        const val LOGIN_SUCCESS = 0

        //重新登录
        const val LOGIN_EXIT = 1

        //切换用户
        const val USER_CHANGE = 2
    }
}
