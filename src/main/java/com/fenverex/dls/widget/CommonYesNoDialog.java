/*
 * Asks a yes/no question with a title and a message, and reports only the Yes choice through
 * OnConfirmListener. The constructor stores its arguments and then calls setupView, which fills
 * both texts (using defaults when empty), wires the clicks and makes the window a transparent
 * edge-to-edge panel. No dismisses. Yes calls the listener and leaves the dialog showing, and
 * backdrop taps do nothing. With no listener set, Yes has no effect and only No closes the dialog.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class CommonYesNoDialog extends Dialog {

    public Context context;
    public String title, content;
    public OnConfirmListener listener;
    public ViewHolder holder;

    public CommonYesNoDialog(Context context, String title, String content, OnConfirmListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.context = context;
        this.listener = listener;
        // Back and outside taps cannot cancel, so the dialog can only close through No or a
        // dismiss call from the listener.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // title and content are assigned first because setupView reads them.
        setupView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void setupView(Context context) {
        // Must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_yes_no, null);
        holder = new ViewHolder(view);
        // A null or empty title gets the built-in default title text.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        } else {
            holder.titleView.setText("提示");
        }
        // Unlike the card-tip dialog, an empty message here is also replaced with a built-in
        // default text.
        if (!TextUtils.isEmpty(content)) {
            holder.contentView.setText(content);
        } else {
            holder.contentView.setText("暂无提示内容");
        }
        holder.dialogView.setOnClickListener(v -> onBackgroundClick(v));
        holder.noView.setOnClickListener(v -> onNoClick(v));
        holder.yesView.setOnClickListener(v -> onYesClick(v));
        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The transparent window, edge-to-edge flags and transparent bar colours below make the
        // layout cover the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0x00000000);
        getWindow().setNavigationBarColor(0x00000000);
        int attr = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The application panel type stacks this window above the app window it is attached to.
        window.setType(attr);
    }

    // Consumes clicks on the backdrop without closing the dialog
    public static void onBackgroundClick(View v) {

    }

    /**
     * Closes the dialog without telling the listener, because OnConfirmListener has no method for
     * a No answer.
     */
    public final void onNoClick(View v) {
        dismiss();
    }

    // Leaves dismissing to the listener
    public final void onYesClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Holds the five bound views. All are required, so inflating a layout without one of them
     * fails here.
     */
    public static class ViewHolder {
        @BindView(R.id.dialog_view)
        RelativeLayout dialogView;
        @BindView(R.id.title_view_0431)
        TextView titleView;
        @BindView(R.id.content_view_042c)
        TextView contentView;
        @BindView(R.id.no_view)
        TextView noView;
        @BindView(R.id.yes_view)
        TextView yesView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
