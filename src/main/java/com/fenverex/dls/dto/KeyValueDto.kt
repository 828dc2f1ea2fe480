/*
 * A mutable key-value pair whose isSelect flag starts false unless given.
 */
package com.fenverex.dls.dto

data class KeyValueDto(var key: String, var value: String, var isSelect:Boolean = false)
