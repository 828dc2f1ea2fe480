/*
 * Wraps a mutable string code, with one string constant CODE_FAIL.
 */
package com.fenverex.dls.dto

class WxLoginResultEvent(var code: String) {

    companion object {
        const val CODE_FAIL = "-1000"
    }
}
