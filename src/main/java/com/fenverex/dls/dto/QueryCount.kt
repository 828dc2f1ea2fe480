/*
 * Pairs a title with today's total and an overall total, while the companion holds four Chinese
 * category labels.
 */
package com.fenverex.dls.dto

data class QueryCount(
        val title: String,
        val todayTotal: Int,
        val total: Int
){
        companion object {
                const val TYPE_LAW = "法规"
                const val TYPE_CASE = "案例"
                const val TYPE_NEWS = "法讯"

                const val TYPE_POINT = "观点"
        }
}
