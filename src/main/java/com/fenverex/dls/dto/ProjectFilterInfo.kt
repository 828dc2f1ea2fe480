/*
 * Carries optional project filter criteria and paging settings, defaulting to page 0 with 10 per
 * page; a null field means no value was set.
 */
package com.fenverex.dls.dto

import java.io.Serializable

data class ProjectFilterInfo(
    var dataType: Int? = null,
    var startOpenDate: Long? = null,
    var endOpenDate: Long? = null,
    var projectType: Int? = null,
    var projectStatusStringList:String? = null,
    var pageNo: Int =0,
    var pageSize: Int = 10,
    var allStatusCheck :Boolean? = null
) : Serializable
