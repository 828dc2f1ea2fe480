/*
 * Pairs an event name with a CardWebImgBean payload, mirroring CardWebEvent's layout.
 */
package com.fenverex.dls.dto.bean

data class CardWebImgEvent(
    var data: CardWebImgBean,
    var event: String
)
