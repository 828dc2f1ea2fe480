/*
 * Immutable holder for one published item: title, summary, images, publish time, source account
 * and flags.
 */
package com.fenverex.dls.dto

data class PointNewDto(
    val collect: Boolean,
    val coverImage: String,
    val id: String,
    val isFocusWxPublic: Boolean,
    val pictureUrl: String,
    val publishDate: Long,
    val summary: String,
    val title: String,
    val wxPublicId: String,
    val wxPublicName: String
)
