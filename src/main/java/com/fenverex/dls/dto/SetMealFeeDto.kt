/*
 * Holds a fee breakdown where only amountPayable and expireDate are non-nullable.
 */
package com.fenverex.dls.dto

data class SetMealFeeDto(
    var amountPayable: Double,
    var couponFee: Double?,
    var durationFee: Double?,
    var expireDate: Long,
    var peopleNumberFee: Double?
)
