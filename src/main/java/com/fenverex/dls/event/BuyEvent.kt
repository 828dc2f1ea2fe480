package com.fenverex.dls.event

/**
 * Posted after a purchase; receivers compare type (1, 2 ...) to tell the outcome apart.
 */
class BuyEvent(var type: Int)
