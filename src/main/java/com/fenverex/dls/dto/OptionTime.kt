/*
 * Holds one selectable time option with its prices, labels and value; recommend and isSelect both
 * default to false.
 */
package com.fenverex.dls.dto

data class OptionTime(
    var title: String?,
    var amountPrice: Double?,
    var sourcePrice: Double?,
    var remark: String?,
    var discount: String?,
    var name: String?,
    var value: Int?,
    var recommend: Boolean = false,
    var isSelect: Boolean = false
)
