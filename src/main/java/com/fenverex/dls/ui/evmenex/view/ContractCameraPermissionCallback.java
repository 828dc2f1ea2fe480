/*
 * Handles the camera permission result: once access is granted, it applies the page's JSON
 * parameters to the activity, starts the camera and stores the returned output Uri in cameraUri,
 * which onActivityResult later reads to find the photo.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

public class ContractCameraPermissionCallback implements PermissionCallback {
    private final String params;
    private final ContractProduceActivity activity;

    public ContractCameraPermissionCallback(ContractProduceActivity activity, String params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onGranted() {
        activity.applyContractParams(params);
        activity.cameraUri = ImageFileUtils.startCameraForUri(activity);
    }

    @Override
    public void onDenied() {

    }
}
