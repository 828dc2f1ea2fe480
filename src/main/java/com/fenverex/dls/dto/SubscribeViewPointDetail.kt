/*
 * Plain detail record for one viewpoint item, without node or child fields.
 */
package com.fenverex.dls.dto

data class SubscribeViewPointDetail
(
    val collect: Boolean,
    val content: String,
    val publishDate: Long,
    val sourceUrl: String,
    val title: String,
    val wxPublicName: String
)
