/*
 * Pairs nullable contact text with an integer type code, both mutable.
 */
package com.fenverex.dls.dto.customer

data class CustomerContactWayDto(var text: String?, var type: Int)
