/*
 * Wraps one mutable, non-null ProjectFilterInfo reference that holders can reassign.
 */
package com.fenverex.dls.event

import com.fenverex.dls.dto.ProjectFilterInfo

class ProjectEvent(var filterInfo: ProjectFilterInfo)
