/*
 * Holds a form's field values in one mutable data class, with nested lists of ArchiveFileDto and
 * UserDto entries.
 */
package com.fenverex.dls.dto

/**
 * Every property is a var, so equals and hashCode change when a field is reassigned. Only ccUser
 * is non-null and must always be given a list, possibly empty.
 */
data class Form(

    var archiveFiles: List<ArchiveFileDto>?,
    var businessNo: String?,
    var ccUser: List<UserDto>,
    var contractId: String?,
    var contractNo: String?,
    var contractName: String?,
    var deadline: Long?,
    var fileName: String?,
    var fileType: Int?,
    var fileTypeName:String?,
    var finalizerUserId: String?,
    var finalizerUserName: String?,
    var handlerDeptName: String?,
    var handlerName: String?,
    var handlerTitle: String?,
    var partnerUserId: String?,
    var partnerUserName: String?,
    var reason: String?,
    var stampFiles: List<ArchiveFileDto>?,
    var submitTime: Long?,
    var urgentStatus: Int?

)
