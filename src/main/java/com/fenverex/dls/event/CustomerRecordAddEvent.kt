package com.fenverex.dls.event

/**
 * Posted when a customer service record was added (1) or changed (2).
 */
class CustomerRecordAddEvent(var type: Int)
