/*
 * Pairs an event name with a CardWebBean payload; both fields are mutable.
 */
package com.fenverex.dls.dto.bean

data class CardWebEvent(
    var data: CardWebBean,
    var event: String
)
