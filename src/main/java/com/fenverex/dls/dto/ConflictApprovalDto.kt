/*
 * Pairs a non-null String id with an Int status, and both are mutable vars.
 */
package com.fenverex.dls.dto

data class ConflictApprovalDto(
    var id: String,
    var status: Int
)
