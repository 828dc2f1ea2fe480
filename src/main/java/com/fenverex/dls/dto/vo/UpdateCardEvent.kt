package com.fenverex.dls.dto.vo

/**
 * Posted when a business card was edited; cardId names the card.
 */
class UpdateCardEvent(var cardId: String? = null)
