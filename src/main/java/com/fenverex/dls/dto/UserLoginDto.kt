/*
 * Holds the token fields of a login response; toString prints each field on its own line.
 */
package com.fenverex.dls.dto

data class UserLoginDto(

    var tokenType: String? = null,
    var accessToken: String? = null,
    var expires_in: Int = 0,
    var refreshToken: String? = null,
    var isShowLabelPage: String? = null

){
    /**
     * A null field prints as the text null.
     */
    override fun toString(): String {
        return "$tokenType \n $accessToken \n $expires_in \n  $refreshToken \n $isShowLabelPage"
    }
}
