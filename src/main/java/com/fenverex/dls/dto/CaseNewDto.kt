/*
 * Describes one case entry, including court, dates, labels, publish type, collected flag and
 * detail lines; caseIdList is its only nullable, reassignable field.
 */
package com.fenverex.dls.dto

import java.util.ArrayList

data class CaseNewDto(
    val caseNewDetailVOList: List<CaseNewDetailVO>,
    val collect: Boolean,
    val courtName: String,
    val id: String,
    val judgementDate: String,
    val labelName: String,
    val publishDate: Long,
    val publishType: String,
    val publishTypeName: String,
    val title: String,
    var caseIdList: ArrayList<String>?
)
