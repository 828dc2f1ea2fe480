/*
 * Immutable holder of an id and a name, either of which may be null.
 */
package com.fenverex.dls.dto.professional

data class EstateHomeHotSearchDto(val id: String?, val name: String?)
