/*
 * Handles the album permission result for EvmeNexFragment. A grant opens the system content picker
 * for images, openable only and several at once, started from the fragment. A denial calls
 * setLoading(false) so the fragment leaves its loading state.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.content.Intent;

import permission.PermissionCallback;

/**
 * EvmeNexFragment 相册权限申请结果的回调：多选图片，结果回到 fragment 的 onActivityResult（1002）
 */
public class AiAlbumPermissionCallback implements PermissionCallback {
    private final EvmeNexFragment fragment;

    public AiAlbumPermissionCallback(EvmeNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, 1002);
    }

    @Override
    public void onDenied() {
        EvmeNexFragment.setLoading(fragment, false);
    }
}
