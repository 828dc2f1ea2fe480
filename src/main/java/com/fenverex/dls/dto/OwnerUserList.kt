package com.fenverex.dls.dto

import java.io.Serializable

/**
 * 拥有者用户列表
 */
data class OwnerUserList(
        val customerList: List<OwnerUser>?
) : Serializable
