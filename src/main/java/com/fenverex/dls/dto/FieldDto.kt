/*
 * Holds a goodAtDomain string with a checked flag that defaults to false.
 */
package com.fenverex.dls.dto

data class FieldDto(var goodAtDomain: String, var checked: Boolean = false)
