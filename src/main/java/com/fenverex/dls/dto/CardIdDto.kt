/*
 * Wraps a single nullable card id as a data class with value equality.
 */
package com.fenverex.dls.dto

data class CardIdDto(
    var cardId: String?
)
