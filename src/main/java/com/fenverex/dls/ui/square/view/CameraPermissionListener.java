/*
 * Permission callback that, on grant, has the given chat activity start a camera capture; on
 * denial it does nothing.
 */
package com.fenverex.dls.ui.square.view;

import permission.PermissionCallback;

public class CameraPermissionListener implements PermissionCallback {
    private final LawyerChatActivity activity;

    public CameraPermissionListener(LawyerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startCameraCapture();
    }

    @Override
    public void onDenied() {
        // 权限被拒绝
    }
}
