/*
 * Carries an expiry flag and its message, and both may be null.
 */
package com.fenverex.dls.dto

data class PayExpireDto(var expire: Boolean?,var expireMessage: String?){
}
