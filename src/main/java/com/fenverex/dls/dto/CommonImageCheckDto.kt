/*
 * Holds two Int image references, an Int type and a mutable flag that records whether the entry is
 * checked.
 */
package com.fenverex.dls.dto

data class CommonImageCheckDto(
    var normalUrl: Int,
    var checkUrl: Int,
    var type: Int,
    var isCheck: Boolean
)
