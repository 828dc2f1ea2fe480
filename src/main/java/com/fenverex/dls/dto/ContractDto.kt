/*
 * Holds one contract record in which only id is non-null; attorneys, files, departments and target
 * parties are lists of nested DTOs or values.
 */
package com.fenverex.dls.dto

/**
 * As a data class, equals, hashCode and copy cover every field here, and the var fields can be
 * reassigned after construction.
 */
data class ContractDto (
    var id: String,
    var attorneys: List<UserDto>?,
    var businessSource: Int?,
    var businessType: String?,
    var caseDate: Long?,
    var caseIntroduction: String?,
    var causeName: String?,
    var commitment: String?,
    var contractFiles: List<FileDto>?,
    var contractNo: String?,
    var contractStampFiles: List<FileDto>?,
    var departmentId: List<Int>?,
    var departmentName: List<String>?,
    var expireDate: Long?,
    var projectName: String?,
    var projectSponsor: String?,
    var projectSponsorName: String?,
    var remark: String?,
    var serviceCharge: Int?,
    var serviceType: Int?,
    var subjectAmount: Int?,
    var targetParties: List<String>?
)
