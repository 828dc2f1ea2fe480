/*
 * Permission callback for taking a photo: on grant it loads the page's upload settings, starts the
 * camera and stores the returned Uri on the activity, where onActivityResult reads it for
 * REQUEST_CAMERA; denial does nothing.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

/**
 * 相机权限申请结果的回调
 */
public class CameraPermissionCallback implements PermissionCallback {
    private final CommonWebViewActivity activity;
    private final String json;

    public CameraPermissionCallback(CommonWebViewActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onPermissionGranted() {
        activity.applyParamsFromJs(json);
        //如果有读写权限与相机权限，则调用系统相机，后续处理在onActivityResult中
        activity.cameraImageUri = ImageFileUtils.startCameraForUri(activity);
    }

    @Override
    public void onPermissionDenied() {
    }
}
