package com.fenverex.dls.dto

/**
 * 订阅 - 法律动态
 */
data class SubscribeNews(
        val data: List<Data>?,
        val pageNo: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
