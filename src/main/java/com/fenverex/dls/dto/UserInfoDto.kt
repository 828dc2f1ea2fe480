package com.fenverex.dls.dto

/**
 * The signed-in user's profile as the account, profile and home pages show it. gender is "1"
 * (男) or "2" (女); accountBind tells which sign-ins are bound.
 */
data class UserInfoDto(
    var userId: String? = null,
    var userType: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var title: String? = null,
    var workUnit: String? = null,
    var city: String? = null,
    var description: String? = null,
    var practiceAreas: String? = null,
    var academyList: List<String>? = null,
    var applyCount: String? = null,
    var cardCount: Int? = null,
    var cardDate: String? = null,
    var closeBanner: Boolean = false,
    var accountBind: AccountBind? = null
) {
    /**
     * password: a password is set; wechat: a WeChat account is bound.
     */
    data class AccountBind(
        var password: Boolean = false,
        var wechat: Boolean = false
    )
}
