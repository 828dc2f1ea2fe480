/*
 * Holds one region, its optional nested children and a mutable selection flag.
 */
package com.fenverex.dls.dto

data class TerritoryItem(
    val children: List<Children>?,
    val label: String, // 浙江省
    val value: String,   // 330000,
    var isSelect: Boolean = false // 是否选中
)
