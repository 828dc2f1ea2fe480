package com.fenverex.dls.dto.customer

/**
 * 客户成员
 */
data class CustomerUserDto(var id: String, var name: String)
