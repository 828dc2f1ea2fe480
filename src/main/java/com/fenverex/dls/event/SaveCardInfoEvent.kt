package com.fenverex.dls.event

/**
 * Posted when a business card was saved; cardId is the saved card, or empty.
 */
class SaveCardInfoEvent(var cardId: String?)
