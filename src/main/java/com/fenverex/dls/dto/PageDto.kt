/*
 * Holds one page of items plus its paging counts; the item list may be null.
 */
package com.fenverex.dls.dto

data class PageDto<T>(
    var data: List<T>?,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
)
