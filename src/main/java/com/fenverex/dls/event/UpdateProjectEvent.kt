/*
 * Wraps one mutable, non-null ProjectDetailData reference that holders can reassign.
 */
package com.fenverex.dls.event

import com.fenverex.dls.dto.ProjectDetailData

class UpdateProjectEvent(var detailInfo: ProjectDetailData)
