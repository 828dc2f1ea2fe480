/*
 * Immutable, non-null id and title pair, compared by value as a data class.
 */
package com.fenverex.dls.dto.customer

data class CustomerLeadOriDto(val id: String, val title: String)
