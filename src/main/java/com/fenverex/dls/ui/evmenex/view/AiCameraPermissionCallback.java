/*
 * Handles the camera permission result. A grant passes the Uri from createPhotoUri to setPhotoUri.
 * A denial calls setLoading(false) so the fragment leaves its loading state.
 */
package com.fenverex.dls.ui.evmenex.view;

import permission.PermissionCallback;

/**
 * EvmeNexFragment 相机权限申请结果的回调：拍照，照片的 Uri 记在 fragment 上，onActivityResult（1000）读取
 */
public class AiCameraPermissionCallback implements PermissionCallback {
    private final EvmeNexFragment fragment;

    public AiCameraPermissionCallback(EvmeNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        EvmeNexFragment.setPhotoUri(fragment, EvmeNexFragment.createPhotoUri(fragment, fragment.getActivity()));
    }

    @Override
    public void onDenied() {
        EvmeNexFragment.setLoading(fragment, false);
    }
}
