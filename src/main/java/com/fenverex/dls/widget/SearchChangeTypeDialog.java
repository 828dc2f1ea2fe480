/*
 * Offers cancel and sure while a countdown from 5 runs, reporting 0 or 1 to OnChangeTypeListener
 * and acting as sure when time runs out. initView starts the countdown during construction, so it
 * is already running before show(). A java.util.Timer thread posts each tick to the UI thread
 * through the time view, and stopCountdown() cancels the task and the timer once a result is sent.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.OnChangeTypeListener;

import java.util.Timer;
import java.util.TimerTask;

public class SearchChangeTypeDialog extends Dialog {
    public OnChangeTypeListener listener;
    public Context context;
    public Timer timer;
    public TimerTask task;

    public ViewHolder viewHolder;

    public SearchChangeTypeDialog(Context context, OnChangeTypeListener listener) {
        super(context, R.style.DialogTheme);

        this.listener = listener;
        this.context = context;
        initView();

    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.search_change_type_dialog_layout, null);
        viewHolder = new ViewHolder(view);

        viewHolder.cancelView.setOnClickListener(this::onCancelClick);
        viewHolder.sureView.setOnClickListener(this::onSureClick);

        startCountdown(viewHolder.timeView);

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void onCancelClick(View v) {
        dismiss();
        if (null != listener) {
            listener.onChangeType(0);
        }
        // A tick already queued on the UI thread runs after this handler and finds task null, so
        // it cannot send a second result.
        stopCountdown();
    }

    public final void onSureClick(View v) {
        dismiss();
        if (null != listener) {
            listener.onChangeType(1);
        }
        stopCountdown();
    }


    public final void startCountdown(TextView textView) {
        // Any earlier task and timer are cancelled first so that two countdowns never drive the
        // same view.
        if (null != task) {
            task.cancel();
            task = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        task = new TimerTask() {
            private int count = 5;

            @Override
            public void run() {
                textView.post(() -> {
                    // Inside the lambda, this is the TimerTask, so stale ticks posted before a
                    // stop or restart return without touching the view or the listener.
                    if (SearchChangeTypeDialog.this.task != this) {
                        return;
                    }
                    // count changes only on the UI thread. Runs at 0, 1, 2, 3 and 4 seconds take
                    // it to 4, 3, 2, 1 and 0, so the view shows 4 down to 1 and the auto-confirm
                    // fires about four seconds in.
                    count--;
                    // 倒计时结束时按确认处理
                    if (count == 0) {
                        dismiss();
                        if (null != listener) {
                            listener.onChangeType(1);
                        }
                        stopCountdown();
                    } else {
                        textView.setText(String.valueOf(count));
                    }
                });
            }
        };
        // A zero delay makes the first tick run at once and then every 1000 ms. Until that tick
        // lands, the view keeps the layout's text.
        timer.schedule(task, 0, 1000);
    }

    public final void stopCountdown() {
        if (null != task) {
            task.cancel();
            task = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public static class ViewHolder {
        @BindView(R.id.search_change_type_root)
        RelativeLayout rootView;
        @BindView(R.id.search_change_type_time)
        TextView timeView;
        @BindView(R.id.search_change_type_cancel)
        TextView cancelView;
        @BindView(R.id.search_change_type_sure)
        TextView sureView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
