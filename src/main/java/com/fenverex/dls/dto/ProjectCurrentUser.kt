package com.fenverex.dls.dto

import P2.b_2

/**
 * childNode overrides the b_2 member and may be null, so callers must null-check it.
 */
data class ProjectCurrentUser(
    val avatar: List<Any>,
    val name: String,
    val role: Int,
    val userId: String,
    override val childNode: MutableList<b_2>?
):b_2()
