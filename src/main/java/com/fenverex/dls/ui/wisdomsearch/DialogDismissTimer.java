/*
 * A CountDownTimer that dismisses the given dialog when it finishes, if the dialog is still
 * showing. Ticks are ignored, so only the total duration matters, and the caller must call
 * start().
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.os.CountDownTimer;

import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;

// 倒计时结束时关闭弹窗
public class DialogDismissTimer extends CountDownTimer {
    private final NormalTextShowDialog dialog;

    public DialogDismissTimer(long millisInFuture, long countDownInterval, NormalTextShowDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // 滴答回调，不需要处理
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
