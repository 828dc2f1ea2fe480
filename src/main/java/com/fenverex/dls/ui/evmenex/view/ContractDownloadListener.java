/*
 * Finishes a contract download on the UI thread. On success it closes the activity's loading
 * dialog and opens the system share sheet for the saved file. On failure it closes the dialog and
 * shows a toast. The activity is reached through the permission callback that started the
 * download.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.FileUriHelper;
import app.util2.ToastUtil;

import gdut.bsx.share2.Share2;

import android.net.Uri;

import callback.DownloadCallback;

public class ContractDownloadListener implements DownloadCallback {
    private final DownloadPermissionCallback downloadCallback;

    public ContractDownloadListener(DownloadPermissionCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onSuccess(String savePath, String fileName) {
        // Dialog and share work touch views, so they are posted to the UI thread whatever thread
        // delivers this callback.
        downloadCallback.activity.runOnUiThread(() -> openSharedFile(savePath, fileName));
    }

    public final void openSharedFile(String path, String fileName) {
        // 关闭加载
        downloadCallback.activity.loadingDialog.dismiss();
        // 构建Uri，针对不同版本的Uri
        Uri contentUri = FileUriHelper.getShareUri(downloadCallback.activity, path, fileName);
        // 分享
        if (contentUri != null) {
            // Request code 202 makes the activity's onActivityResult show the share success toast.
            // If no Uri could be built nothing is shared, but the dialog is still closed.
            new Share2.Builder(downloadCallback.activity)
                    .setOnActivityResult(202)
                    .setContentType("*/*")
                    .setShareFileUri(contentUri)
                    .setTitle("分享文件")
                    .build().shareBySystem();
        }
    }


    @Override
    public void onFailure() {
        // Failure also ends on the UI thread, closing the dialog before the toast.
        downloadCallback.activity.runOnUiThread(this::showDownloadFailure);
    }

    public final void showDownloadFailure() {
        downloadCallback.activity.loadingDialog.dismiss();
        ToastUtil.INSTANCE.show(downloadCallback.activity, "下载失败，请稍后再试！");
    }
}
