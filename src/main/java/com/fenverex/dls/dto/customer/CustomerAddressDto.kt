/*
 * Holds one address as nullable, mutable text; contacts keep lists of these.
 */
package com.fenverex.dls.dto.customer

data class CustomerAddressDto(var text: String?)
