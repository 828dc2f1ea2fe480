/*
 * A mutable key-value pair whose select flag defaults to false.
 */
package com.fenverex.dls.dto

data class JobTitleDto(var key: String, var value: String, var select: Boolean = false)
