/*
 * Carries a mutable id plus optional project and task payloads, either of which may be null.
 */
package com.fenverex.dls.event

import com.fenverex.dls.dto.ProjectInfo
import com.fenverex.dls.dto.TaskRequest

class CreateEvent(
    var id: String,
    val projectInfo: ProjectInfo?,
    val taskInfo: TaskRequest?
) {
}
