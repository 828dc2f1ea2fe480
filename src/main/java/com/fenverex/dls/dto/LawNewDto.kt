/*
 * Immutable law entry: id, title, issued number, publisher, date strings and a collect flag.
 */
package com.fenverex.dls.dto

data class LawNewDto(
    val collect: Boolean,
    val id: String,
    val issuedNo: String,
    val activeDate: String,
    val publishDate: String,
    val publisherName: String,
    val title: String
)
