/*
 * Wraps a single project id string as one value.
 */
package com.fenverex.dls.dto

data class ProjectInfoDto(
    val projectId: String
)
