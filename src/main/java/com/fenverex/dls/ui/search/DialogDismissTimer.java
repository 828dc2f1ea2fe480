/*
 * Closes a NormalTextShowDialog when this CountDownTimer runs out. Ticks are ignored. On finish
 * the dialog is dismissed only if it is still showing, so a dialog the user already closed is left
 * alone.
 */
package com.fenverex.dls.ui.search;

import android.os.CountDownTimer;

import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;

/**
 * 到时关闭提示框
 */
public class DialogDismissTimer extends CountDownTimer {
    private final SearchCommonResultActivity activity;
    private final NormalTextShowDialog dialog;

    public DialogDismissTimer(SearchCommonResultActivity activity, long millisInFuture, long countDownInterval, NormalTextShowDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
