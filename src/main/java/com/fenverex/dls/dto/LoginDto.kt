/*
 * Mutable login fields, all nullable, so any of them may be left unset.
 */
package com.fenverex.dls.dto

data class LoginDto(
    var type: Int?,
    var uid: String?,
    var tempId: String?,
    var tempCode: String?,
    var loginType: Int?
)
