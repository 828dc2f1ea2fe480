/*
 * Permission callback that, once permission is granted, calls startPhotoCapture for action 1 or
 * startCaptureAction for action 0; any other action and a denial do nothing.
 */
package com.fenverex.dls.ui.my.view.card

import permission.PermissionCallback

class DialogCallback(
    private val action: Int,
    private val activity: CardEditActivity
) : PermissionCallback {

    override fun onGranted() {
        if (action == 1) {
            activity.startPhotoCapture()
        } else if (action == 0) {
            activity.startCaptureAction()
        }
    }

    override fun onDenied() {
    }
}
