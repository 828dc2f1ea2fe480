/*
 * Points to one approval to-do by business id, business type and id, all nullable.
 */
package com.fenverex.dls.dto

data class ApprovalTodoDto(var businessId: String?,
                           var businessType: Int?,
                           var id: String?)
