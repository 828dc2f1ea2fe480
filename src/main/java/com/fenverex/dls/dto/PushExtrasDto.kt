/*
 * Serializable wrapper around one nullable PushBusinessDto, so the business part may be absent.
 */
package com.fenverex.dls.dto

import java.io.Serializable

data class PushExtrasDto(val business: PushBusinessDto?) : Serializable {
}
