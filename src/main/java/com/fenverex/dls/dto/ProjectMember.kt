/*
 * Describes one project member; every field has a default, so it can be built without arguments.
 */
package com.fenverex.dls.dto

data class ProjectMember(
    var role: Int = 1,
    var userId: String = "",
    var avatar: String? = null
)
