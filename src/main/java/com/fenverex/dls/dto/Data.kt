/*
 * Immutable record of one published item with its labels, picture, source and collected flag.
 */
package com.fenverex.dls.dto

data class Data(
    val collect: Boolean,
    val id: String,
    val labelList: List<String>,
    val pictureUrl: String,
    val publishDate: Long,
    val sourceName: String,
    val title: String
)
