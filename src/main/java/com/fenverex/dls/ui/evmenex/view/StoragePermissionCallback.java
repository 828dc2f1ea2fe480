/*
 * Handles the storage permission result. A grant opens ACTION_GET_CONTENT for any MIME type,
 * openable documents only, with several files allowed. It is started from the fragment so that the
 * fragment gets the result. A denial calls setLoading(false) to end the fragment's loading state.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.content.Intent;

import permission.PermissionCallback;

/**
 * 文件存储权限申请结果的回调：打开系统文件选择（可多选），结果回到 EvmeNexFragment 的 onActivityResult（100）
 */
public class StoragePermissionCallback implements PermissionCallback {
    private final EvmeNexFragment fragment;

    public StoragePermissionCallback(EvmeNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onDenied() {
        EvmeNexFragment.setLoading(fragment, false);
    }
}
