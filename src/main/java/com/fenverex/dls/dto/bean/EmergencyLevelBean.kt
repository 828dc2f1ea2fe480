/*
 * Pairs a numeric state with its display text; the constructor does not check that the two belong
 * together.
 */
package com.fenverex.dls.dto.bean

class EmergencyLevelBean(
    var state: Int,
    var content: String
) {
    /**
     * The matching pairs are state 2 with 紧急 and state 1 with 一般.
     */
    companion object {
        /** 紧急 */
        const val STATE_URGENT = 2
        const val CONTENT_URGENT = "紧急"
        /** 一般 */
        const val STATE_NORMAL = 1
        const val CONTENT_NORMAL = "一般"
    }
}
