/*
 * Serializable holder of a group id, name, status and list position; only groupName can be
 * reassigned.
 */
package com.fenverex.dls.event

import java.io.Serializable

class TaskGroupEvent(val  groupId: String?,
                     var groupName: String?,
                     val groupStatus: Int?,
                     val position: Int) : Serializable {

}
