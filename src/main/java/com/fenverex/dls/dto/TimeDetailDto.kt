/*
 * Holds one work-time record whose fields are all nullable and mutable, so any field left out
 * stays null instead of failing construction.
 */
package com.fenverex.dls.dto

data class TimeDetailDto(
    var anomalyStatus: Int?,
    var content: String?,
    var createTime: String?,
    var eidtPermission: Boolean?,
    var endTime: Long?,
    var id: Int?,
    var ownerUser: OwnerUser?,
    var relevanceId: String?,
    var relevanceTaskId: String?,
    var relevanceTaskTitle: String?,
    var relevanceTitle: String?,
    var startTime: Long?,
    var status: Int?,
    var workScene: Int?,
    var workSceneName: String?,
    var workType: Int?
) {
    companion object {
        /** ### 短程工时  */
        const val TYPE_SHORT = 1
        /**
         * The second workType code, alongside TYPE_SHORT's value 1.
         */
        const val TYPE_LONG = 2
    }
}
