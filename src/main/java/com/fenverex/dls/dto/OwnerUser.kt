package com.fenverex.dls.dto

import java.io.Serializable

/**
 * 拥有者用户
 */
data class OwnerUser(
    var avatar: String? = null,
    var name: String? = null,
    var userId: String? = null,
    var role: Int? = null,
    var active: String? = null,
    var id: String?
) : Serializable
