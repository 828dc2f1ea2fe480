package com.fenverex.dls.dto

/**
 * A member of a project as its card shows it (avatar first).
 */
data class User(
    var avatar: String,
    var name: String,
    var userId: String?
)
