/*
 * Permission callback for the camera. When access is granted, it applies the page's JSON
 * parameters, starts the camera and stores the returned Uri on the activity, where
 * onActivityResult later reads the photo from it. Denial does nothing.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

public class WriteWebActivity$NativeApiBridge$CameraPermissionCallback implements PermissionCallback {
    private final WriteWebActivity activity;

    private final String msg;

    public WriteWebActivity$NativeApiBridge$CameraPermissionCallback(WriteWebActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onGranted() {
        WriteWebActivity.applyBookParams(activity, msg);
        WriteWebActivity.setCameraImageUri(activity, ImageFileUtils.startCameraForUri(activity));
    }

    @Override
    public void onDenied() {
    }
}
