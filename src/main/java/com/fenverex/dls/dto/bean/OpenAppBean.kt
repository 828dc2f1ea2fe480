/*
 * Plain data holder of three nullable, mutable strings with value-based equality.
 */
package com.fenverex.dls.dto.bean

data class OpenAppBean (
    var id: String?,
    var type:String?,
    var t: String?
)
