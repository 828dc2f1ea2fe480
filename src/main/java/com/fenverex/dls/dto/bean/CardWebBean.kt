/*
 * Holds a single nullable type string, used as the payload carried by CardWebEvent.
 */
package com.fenverex.dls.dto.bean

data class CardWebBean(
    var type: String?,
)
