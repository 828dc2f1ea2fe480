/*
 * Holds one contract's full details as a single immutable value, with nested lists of customer and
 * archive-file records.
 */
package com.fenverex.dls.dto.constract

import com.fenverex.dls.dto.ArchiveFileDto

/**
 * None of the 25 properties has a default, so every constructor call must pass each one, even if
 * only as null. The generated equals and hashCode compare all of them, list contents included.
 * caseDate is a Long while expireDate is a String, so the two dates are handled differently.
 */
data class ContractDetailDto(
    val attorneys: List<String>?,
    val businessSource: String?,
    val businessType: String?,
    val caseDate: Long?,
    val caseIntroduction: String?,
    val caseType: String?,
    val causeName: String?,
    val commitment: String?,
    val contractName: String?,
    val contractNo: String?,
    val contractStatus: Int?,
    val customerList: List<ContractCustomerDto>?,
    val departmentName: List<String>?,
    val expireDate: String?,
    val id: String?,
    val projectName: String?,
    val projectSponsorName: String?,
    val remark: String?,
    val serviceCharge: String?,
    val serviceChargeType: Int?,
    val serviceType: Int?,
    val subjectAmount: Double?,
    val targetParties: List<String>?,
    val contractFiles: List<ArchiveFileDto>?,
    val contractStampFiles: List<ArchiveFileDto>?,
)
