/*
 * Permission callback that, on grant, has the given chat activity open the system image picker; on
 * denial it does nothing.
 */
package com.fenverex.dls.ui.square.view;

import permission.PermissionCallback;

public class ImagePermissionListener implements PermissionCallback {
    private final LawyerChatActivity activity;

    public ImagePermissionListener(LawyerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startImagePick();
    }

    @Override
    public void onDenied() {
        // 权限被拒绝
    }
}
