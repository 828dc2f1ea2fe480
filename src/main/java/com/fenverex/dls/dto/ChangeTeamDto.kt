package com.fenverex.dls.dto

/**
 * Pairs a non-null token with a non-null corp id; both fields can be reassigned.
 */
data class ChangeTeamDto(
    var token: String,
    var corpId: String
)
