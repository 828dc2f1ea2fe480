/*
 * Closes a NormalTextShowTransDialog when a countdown ends. Each tick does nothing, and the dialog
 * is dismissed only at the finish.
 */
package com.fenverex.dls.ui.dynamic;

import android.os.CountDownTimer;

import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;

public class DynamicDetailActivity$DialogDismissTimer extends CountDownTimer {
        private final DynamicDetailActivity activity;
        private final NormalTextShowTransDialog dialog;
        public DynamicDetailActivity$DialogDismissTimer(DynamicDetailActivity activity, long millisInFuture, long countDownInterval, NormalTextShowTransDialog dialog) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // The isShowing check skips the dismiss when the user has already closed the dialog
            // during the countdown.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
