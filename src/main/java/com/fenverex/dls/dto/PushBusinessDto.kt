/*
 * Serializable holder of three nullable strings: a business id, message type and notice type.
 */
package com.fenverex.dls.dto

import java.io.Serializable

data class PushBusinessDto(val bussinessId: String?, val messageType: String?, val noticType: String?) : Serializable {
}
