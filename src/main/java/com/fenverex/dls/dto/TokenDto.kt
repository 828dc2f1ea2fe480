package com.fenverex.dls.dto

/**
 * Tokens issued at sign-in or after binding a phone, with the user's current corp.
 */
data class TokenDto(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var corpId: String? = null
)
