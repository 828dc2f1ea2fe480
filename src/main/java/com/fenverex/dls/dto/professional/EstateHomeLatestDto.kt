/*
 * Immutable holder of an id and a title, either of which may be null.
 */
package com.fenverex.dls.dto.professional

data class EstateHomeLatestDto(val id: String?, val title: String?)
