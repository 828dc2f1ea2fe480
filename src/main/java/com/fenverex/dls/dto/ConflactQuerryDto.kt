/*
 * Mutable record of contract and case fields in which only id is non-nullable, so every other
 * field may be null; the customer, target and party fields hold mutable string lists that can be
 * changed in place.
 */
package com.fenverex.dls.dto

data class ConflactQuerryDto(
    var caseDate: Long?,
    var causeName: String?,
    var contactName: String?,
    var contractNo: String?,
    var contractStatus: Int?,
    var customerName: MutableList<String>?,
    var id: String,
    var projectName: String?,
    var serviceType: Int?,
    var targetName: MutableList<String>?,
    var targetParties: MutableList<String>?,
    var tenantName: String?
)
