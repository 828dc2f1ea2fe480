/*
 * Pairs a date and week label with an integer total time.
 */
package com.fenverex.dls.dto

data class WeekItem(
    var date: String,
    var totalTime: Int,
    var week: String,
)
