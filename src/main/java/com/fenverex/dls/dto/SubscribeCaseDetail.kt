package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Case record placed in a BaseNode hierarchy; because childNode is a constructor property, it
 * takes part in equals, hashCode and copy, and may be null.
 */
data class SubscribeCaseDetail(
    val caseNumber: String,
    val caseType: String,
    val cause: String,
    val causeId: String,
    val collect: Boolean,
    val court: String,
    val courtId: String,
    val docResult: List<DocResult>,
    val documentId: String,
    val documentName: String,
    val firstCauseId: String,
    val id: String,
    val judgeJury: List<String>,
    val judgementDate: String,
    val leveloftria: String,
    val openType: String,
    val openTypeName: String,
    val publishDate: Int,
    val publishType: String,
    val publishTypeName: String,
    val sourceUrl: String,
    val timelineNodes: List<TimelineNode>,
    val title: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
