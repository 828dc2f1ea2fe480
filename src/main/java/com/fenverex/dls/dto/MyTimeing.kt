/*
 * Holds one timing record as a leaf node for the node-based list adapter, with every field
 * nullable so a partly filled record is allowed. Instances are filled in one of two ways: from
 * just a start and end time, or by copying each field from a Timeing. The two Timeing constructors
 * copy the same sixteen fields, and only the second also sets specialType. No method reads or
 * changes the fields after construction.
 */
package com.fenverex.dls.dto

import com.chad.library.adapter.base.entity.node.BaseNode

class MyTimeing() : BaseNode() {

    var anomalyStatus: Int? = null
    var content: String? = null
    var createTime: String? = null
    var eidtPermission: Boolean? = null
    var endTime: Long? = null
    var id: Int? = null
    var ownerUser: OwnerUser? = null
    var relevanceId: String? = null
    var relevanceTaskId: String? = null
    var relevanceTaskTitle: String? = null
    var relevanceTitle: String? = null
    var startTime: Long? = null
    var status: Int? = null
    var workScene: Int? = null
    var workSceneName: String? = null
    var workType: Int? = null

    /**
     * Sets only the two times and leaves every other field null; note that endTime comes before
     * startTime in the argument list.
     */
    constructor(endTime: Long, startTime: Long) : this() {
        this.endTime = endTime;
        this.startTime = startTime;
    }

    /**
     * Copies all sixteen fields one by one, leaving specialType null. ownerUser is assigned by
     * reference, so this node and the Timeing share the same OwnerUser object.
     */
    constructor(timeing: Timeing) : this() {
        this.anomalyStatus = timeing.anomalyStatus;
        this.content = timeing.content;
        this.createTime = timeing.createTime;
        this.eidtPermission = timeing.eidtPermission;
        this.endTime = timeing.endTime;
        this.id = timeing.id;
        this.ownerUser = timeing.ownerUser;
        this.relevanceId = timeing.relevanceId;
        this.relevanceTaskId = timeing.relevanceTaskId;
        this.relevanceTaskTitle = timeing.relevanceTaskTitle;
        this.relevanceTitle = timeing.relevanceTitle;
        this.startTime = timeing.startTime;
        this.status = timeing.status;
        this.workScene = timeing.workScene;
        this.workSceneName = timeing.workSceneName;
        this.workType = timeing.workType;
    }

    /**
     * Always null, so this node has no child list of its own.
     */
    override val childNode: MutableList<BaseNode>? = null

    /**
     * Stays null unless the (Timeing, Boolean) constructor sets it.
     */
    var specialType: Boolean? = null

    // The arguments are not stored; every field keeps its default value.
    constructor(
        anomalyStatus: Int,
        content: String? = null,
        createTime: String? = null,
        eidtPermission: Boolean,
        endTime: Long,
        id: String? = null,
        ownerUser: OwnerUser,
        relevanceId: String? = null,
        relevanceTaskId: String? = null,
        relevanceTaskTitle: String? = null,
        relevanceTitle: String? = null,
        startTime: Long,
        status: Int,
        workScene: Int,
        workType: Int
    ) : this()

    /**
     * Repeats the copy done by the one-argument Timeing constructor, then also stores specialType.
     */
    constructor(timeing: Timeing, specialType: Boolean) : this() {
        this.anomalyStatus = timeing.anomalyStatus;
        this.content = timeing.content;
        this.createTime = timeing.createTime;
        this.eidtPermission = timeing.eidtPermission;
        this.endTime = timeing.endTime;
        this.id = timeing.id;
        this.ownerUser = timeing.ownerUser;
        this.relevanceId = timeing.relevanceId;
        this.relevanceTaskId = timeing.relevanceTaskId;
        this.relevanceTaskTitle = timeing.relevanceTaskTitle;
        this.relevanceTitle = timeing.relevanceTitle;
        this.startTime = timeing.startTime;
        this.status = timeing.status;
        this.workScene = timeing.workScene;
        this.workSceneName = timeing.workSceneName;
        this.workType = timeing.workType;
        this.specialType = specialType;
    }


}
