/*
 * Wraps a single QueryCount list, so equality and copy act on that list alone.
 */
package com.fenverex.dls.dto

data class LawSearchMainDto(
    // 统计信息列表
    val queryCount: List<QueryCount>
)
