/*
 * Handles the album permission result: once storage access is granted, it applies the page's JSON
 * parameters to the activity and then opens either the multi-image picker or the single gallery
 * picker.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

public class ContractAlbumPermissionCallback implements PermissionCallback {

    private final String params;
    private final ContractProduceActivity activity;

    public ContractAlbumPermissionCallback(ContractProduceActivity activity, String params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onGranted() {
        activity.applyContractParams(params);
        // fileCount was just set from params, so a parsed count of 1 or less opens the single
        // picker.
        if (activity.fileCount > 1) {
            //多选图片
            ImageFileUtils.openMultiImagePicker(activity);
        } else {
            //选择图片
            ImageFileUtils.openGalleryPicker(activity);
        }
    }


    @Override
    public void onDenied() {

    }
}
