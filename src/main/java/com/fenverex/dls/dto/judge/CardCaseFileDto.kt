package com.fenverex.dls.dto.judge

/**
 * A case shown on a lawyer's business card: its name, file url, id and type.
 */
data class CardCaseFileDto(
    var name: String?,
    var url: String?,
    var id: String?,
    var type: Int?
)
