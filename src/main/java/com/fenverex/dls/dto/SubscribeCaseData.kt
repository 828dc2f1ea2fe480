/*
 * Holds one subscribed case record as a BaseNode, so a node-based list adapter can show it, with
 * its nested rows taken from the nullable childNode.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

data class SubscribeCaseData(
    val caseDetailStructurationVOList: List<CaseDetailStructurationVO>,
    val collect: Boolean,
    val courtName: String?,
    val id: String,
    val judgementDate: String,
    val labelName: String,
    val publishDate: Long,
    val publishType: String,
    val publishTypeName: String,
    val title: String,
    var caseIdList: ArrayList<String>?,
    override val childNode: MutableList<BaseNode>?
) : BaseNode() {
    /**
     * Chinese labels for four case categories: ordinary, guiding, gazette and typical cases.
     */
    companion object {
        const val TYPE_NAME_ORDINARY = "普通案例"
        const val TYPE_NAME_GUIDING = "指导性案例"
        const val TYPE_NAME_GAZETTE = "公报案例"
        const val TYPE_NAME_TYPICAL = "典型案例"
    }
}
