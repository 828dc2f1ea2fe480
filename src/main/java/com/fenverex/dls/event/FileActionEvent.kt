package com.fenverex.dls.event

/**
 * Posted from the file action sheet: 1 = create, 2 = pick and upload.
 */
class FileActionEvent(var type: Int)
