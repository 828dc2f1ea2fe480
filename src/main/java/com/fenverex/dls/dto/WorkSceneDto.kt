/*
 * Mutable scene entry with nullable id and title plus a selection flag.
 */
package com.fenverex.dls.dto

class WorkSceneDto {

    var id: String? = null
    var title: String? = null

    var isSelect: Boolean = false
}
