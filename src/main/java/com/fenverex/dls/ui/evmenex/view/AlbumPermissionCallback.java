/*
 * Permission callback for choosing images: once storage access is granted, it loads the page's
 * upload settings into the activity and then opens a multi-image picker or the single gallery
 * picker. Denial does nothing.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

/**
 * 相册权限申请结果的回调
 */
public class AlbumPermissionCallback implements PermissionCallback {
    private final CommonWebViewActivity activity;
    private final String json;

    public AlbumPermissionCallback(CommonWebViewActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onPermissionGranted() {
        activity.applyParamsFromJs(json);
        // Any count of 1 or less, including 0, opens the single gallery picker.
        if(activity.maxFileCount>1){
            //支持批量上传的情况
            ImageFileUtils.openMultiImagePicker(activity);
        }else{
            //如果有读写权限，则调用系统相册
            ImageFileUtils.openGalleryPicker(activity);
        }
    }

    @Override
    public void onPermissionDenied() {
    }
}
