/*
 * Permission callback for picking images from the album. When storage access is granted, it first
 * applies the page's JSON parameters to the activity. It then opens the multi-image picker if more
 * than one file is allowed, and the single gallery picker otherwise. Denial does nothing.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.ImageFileUtils;

import permission.PermissionCallback;

public class WriteWebActivity$NativeApiBridge$AlbumPermissionCallback implements PermissionCallback {
    private final WriteWebActivity activity;
    private final String msg;

    public WriteWebActivity$NativeApiBridge$AlbumPermissionCallback(WriteWebActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onGranted() {
        WriteWebActivity.applyBookParams(activity, msg);

        if (WriteWebActivity.getMaxFileCount(activity) > 1) {
            ImageFileUtils.openMultiImagePicker(activity);
        } else {
            ImageFileUtils.openGalleryPicker(activity);
        }
    }

    @Override
    public void onDenied() {
    }
}
