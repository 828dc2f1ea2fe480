/*
 * Handles storage permission for a contract download: once access is granted, it shows the
 * activity's loading dialog on the UI thread and starts the download, whose outcome
 * ContractDownloadListener handles.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.FileUploadUtils;

import permission.PermissionCallback;

public class DownloadPermissionCallback implements PermissionCallback {
    /**
     * Package-private so ContractDownloadListener can reach the activity's loading dialog.
     */
    final ContractProduceActivity activity;
    private final String filePath;

    public DownloadPermissionCallback(ContractProduceActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onGranted() {
        activity.runOnUiThread(() -> downloadContract(filePath));
    }

    private void downloadContract(String filePath) {
        activity.loadingDialog.show();
        // ContractDownloadListener closes this dialog on both success and failure.
        FileUploadUtils.downloadFile(activity, filePath, activity.loadingDialog, new ContractDownloadListener(this));
    }

    @Override
    public void onDenied() {

    }
}
