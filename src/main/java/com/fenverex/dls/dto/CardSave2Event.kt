/*
 * Carries a nullable card id; as a plain class it compares by identity, not value.
 */
package com.fenverex.dls.dto

class CardSave2Event(
    var cardId: String?
)
