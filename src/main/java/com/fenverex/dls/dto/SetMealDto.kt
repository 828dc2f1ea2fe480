/*
 * Describes a set meal's pricing and people-count limits.
 */
package com.fenverex.dls.dto

/**
 * Only id and multiUser are non-nullable, so every other field may arrive absent.
 */
data class SetMealDto(
    var basePrice: Int?,
    var feeStairList: List<FeeStair>?,
    var id: String,
    var maxPeopleNumber: Int?,
    var minPeopleNumber: Int?,
    var multiUser: Boolean,
    var name: String?,
    var optionTimeList: ArrayList<OptionTime>?,
    var type: String?,
    var unitPrice: Double?
)
