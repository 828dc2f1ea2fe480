/*
 * Wraps a response: a status flag, a code, messages, an optional typed body and a data state.
 */
package com.fenverex.dls.dto

class BaseDto<T>(
    var success: Boolean = false,
    var code: Int = 0, var msg: String? = null,
    var body: T? = null,
    var errorMsg: String? = null,
    var dataState: DataState? = null,
    @Transient var error: Throwable? = null
) {
    override fun toString(): String {
        // With default values and msg "ok" this prints "ok code 0 success false"; the body and
        // error fields are left out.
        return "$msg code $code success $success"
    }
}
