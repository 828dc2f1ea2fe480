/*
 * Holds one timeline entry as a date string paired with text.
 */
package com.fenverex.dls.dto

data class TimelineNode(
    val date : String,
    val text : String
)
