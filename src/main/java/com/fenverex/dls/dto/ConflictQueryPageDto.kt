package com.fenverex.dls.dto

/**
 * description: 利冲分页查询
 * */
data class ConflictQueryPageDto<T>(
    val data: List<T>?,//返回结果
    val pageNo: Int,//页码
    val pageSize: Int,//页宽
    val totalCount: Int,//总条数
    val totalPage: Int,//总页数
    val queryId: String
)
