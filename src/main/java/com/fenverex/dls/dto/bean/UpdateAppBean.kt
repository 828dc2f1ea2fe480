package com.fenverex.dls.dto.bean

/**
 * DESC  版本更新
 */
data class UpdateAppBean(
    var content: String?,
    var version: String,
    var name: String,
    var url: String,
    var isForce: Boolean
)
