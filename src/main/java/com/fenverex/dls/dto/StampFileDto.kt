/*
 * Pairs a file's display name with its URL; both are mutable and non-null.
 */
package com.fenverex.dls.dto

data class StampFileDto(
    var name: String,
    var url: String,
)
