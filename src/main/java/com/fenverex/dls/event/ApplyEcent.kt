/*
 * Carries a mutable type string; the companion defines three string values for it.
 */
package com.fenverex.dls.event

class ApplyEcent(var type: String) {

    companion object {
        const val TYPE_APPLYDETAIL_OPERATION = "APPLYDETAIL_OPERATION"
        const val TYPE_APPLY_SUCCESS = "APPLY_SUCCESS"
        const val TYPE_APPLY_FAIL = "APPLY_FAIL"
    }
}
