/*
 * Carries one page of items of type T with its paging counts; data and queryId can be reassigned.
 */
package com.fenverex.dls.dto

data class ApprovalPageDto<T>(var data: List<T>?,
                              val pageNo: Int,
                              val pageSize: Int,
                              val totalCount: Int,
                              val totalPage: Int,
                              var queryId: String?)
