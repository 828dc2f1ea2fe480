/*
 * Mutable file entry whose defaults are id "-1", an empty name and type "folder".
 */
package com.fenverex.dls.dto

class FileBaseDto {
    var id = "-1"
    var name = ""
    var type = "folder"
}
