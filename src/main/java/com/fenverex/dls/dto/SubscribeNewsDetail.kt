package com.fenverex.dls.dto

/**
 * 法律动态-详情
 */
data class SubscribeNewsDetail(
        val collect: Boolean,
        val content: String,
        val labelList: List<String>,
        val publishDate: Long,
        val sourceName: String,
        val sourceUrl: String,
        val title: String
)
