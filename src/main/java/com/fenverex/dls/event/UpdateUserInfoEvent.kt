/*
 * Event carrying an Int code that says which part of the user's profile changed.
 */
package com.fenverex.dls.event

/**
 * 修改用户信息
 */
class UpdateUserInfoEvent(var type: Int) {

    /**
     * Codes for type; nothing stops type from holding other values.
     */
    companion object {
        /** 头像 */
        const val TYPE_AVATAR = 1
        /** 昵称 */
        const val TYPE_NAME = 2
        /** 其他信息 */
        const val TYPE_OTHER = 3
        /** 手机号 */
        const val TYPE_PHONE = 4
        /** 密码 */
        const val TYPE_PWD = 5

    }

}
