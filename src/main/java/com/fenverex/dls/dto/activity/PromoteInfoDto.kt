package com.fenverex.dls.dto.activity

/**
 * The promotion shown on the workbench: whether to show it, its banner and the page it opens.
 */
data class PromoteInfoDto(
    var show: Boolean? = null,
    var banner: String? = null,
    var activityLink: String? = null
)
