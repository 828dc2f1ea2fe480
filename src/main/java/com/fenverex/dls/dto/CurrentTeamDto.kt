package com.fenverex.dls.dto

/**
 * A team (corp) the user belongs to, with its membership state.
 */
data class CurrentTeamDto(
    var corpId: String? = null,
    var corpName: String? = null,
    var corpType: String? = null,
    var corpLogoUrl: String? = null,
    var corpPeopleNumber: Int? = null,
    var expire: Boolean? = null,
    var expireTime: Long? = null,
    var trial: Boolean? = null,
    var isPay: Boolean? = null,
    var isDataDisplay: Boolean = false,
    var upDesc: String? = null,
    var isSelect: Boolean = false
)
