/*
 * Shows a tip card with a title, a message, a close icon and two buttons, and reports the user's
 * choice through an OnChangeTypeListener. Each constructor stores its arguments and then calls
 * setupView. setupView inflates the layout, fills the texts (using defaults for empty values),
 * wires the clicks, and turns the window into a transparent edge-to-edge panel. Yes dismisses and
 * reports 0 when a callback is set. No dismisses and reports -1 only when notifyOnCancel is true.
 * The close icon dismisses without reporting.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import listener.OnChangeTypeListener;

public class CommonCardTipDialog extends Dialog {

    public Context context;
    public String title, content, noText, yesText;
    /**
     * Only the seven-argument constructor sets this. With the other constructors it stays false,
     * so No just closes the dialog.
     */
    public boolean notifyOnCancel;
    public ViewHolder holder;
    public OnChangeTypeListener callback;

    public CommonCardTipDialog(Context context, String title, String content, OnChangeTypeListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.context = context;
        this.callback = callback;
        // The back key and taps outside the window cannot cancel, so the dialog closes only
        // through its own views or a dismiss call.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // This must come after the fields are assigned, because setupView reads title, content,
        // noText and yesText and would otherwise fall back to defaults.
        setupView(context);
    }

    public CommonCardTipDialog(Context context, String title, String content, String noText, String yesText, OnChangeTypeListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.noText = noText;
        this.yesText = yesText;
        this.context = context;
        this.callback = callback;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setupView(context);
    }

    public CommonCardTipDialog(Context context, String title, String content, String noText, String yesText, boolean notifyOnCancel, OnChangeTypeListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.noText = noText;
        this.yesText = yesText;
        this.context = context;
        this.notifyOnCancel = notifyOnCancel;
        this.callback = callback;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setupView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Being final, this cannot be overridden, so every constructor runs this exact version before
     * any subclass constructor body.
     */
    public final void setupView(Context context) {
        // This must precede setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_tip, null);
        holder = new ViewHolder(view);
        // TextUtils.isEmpty is true for both null and "", so either one gives the built-in default
        // title; the same rule applies to both button labels below.
        if (!TextUtils.isEmpty(this.title)) {
            holder.titleView.setText(this.title);
        } else {
            holder.titleView.setText("提示");
        }
        // There is no default here. An empty content leaves whatever text the layout itself gives
        // the message view.
        if (!TextUtils.isEmpty(this.content)) {
            holder.contentView.setText(this.content);
        }
        if (!TextUtils.isEmpty(this.noText)) {
            holder.noView.setText(this.noText);
        } else {
            holder.noView.setText("取消");
        }
        if (!TextUtils.isEmpty(this.yesText)) {
            holder.yesView.setText(this.yesText);
        } else {
            holder.yesView.setText("确认");
        }
        holder.dialogView.setOnClickListener(v -> onBackgroundClick(v));
        holder.closeView.setOnClickListener(v -> onCloseClick(v));
        holder.noView.setOnClickListener(v -> onNoClick(v));
        holder.yesView.setOnClickListener(v -> onYesClick(v));
        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // A transparent window background leaves only the inflated layout visible, backdrop view
        // included.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the content lay out behind the system bars. The next flag makes the window draw the
        // bar backgrounds, which the two bar colour calls need, and both colours are fully
        // transparent.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0x00000000);
        getWindow().setNavigationBarColor(0x00000000);
        // Makes the dialog an application panel, which Android places above the application window
        // it is attached to.
        int attr = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        window.setType(attr);
    }

    // Consumes clicks on the backdrop without closing the dialog
    public static void onBackgroundClick(View v) {

    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * For example, with notifyOnCancel true and a callback set, tapping No closes the dialog and
     * calls onChangeType(-1). Built with either shorter constructor, No only closes the dialog.
     */
    public final void onNoClick(View v) {
        dismiss();
        if (notifyOnCancel) {
            if (callback != null) {
                callback.onChangeType(-1);
            }
        }
    }

    public final void onYesClick(View v) {
        // dismiss is called before the callback, so the listener runs with the dialog already
        // closing.
        dismiss();
        if (callback != null) {
            callback.onChangeType(0);
        }
    }

    /**
     * Holds the six views bound by id. All of them are required, so a layout missing any one of
     * them makes this constructor throw.
     */
    public static class ViewHolder {
        @BindView(R.id.dialog_view_card_tip)
        RelativeLayout dialogView;
        @BindView(R.id.title_view_card_tip)
        TextView titleView;
        @BindView(R.id.close_view_card_dialog)
        ImageView closeView;
        @BindView(R.id.content_view_card_tip)
        TextView contentView;
        @BindView(R.id.no_view_card_tip)
        TextView noView;
        @BindView(R.id.yes_view_card_tip)
        TextView yesView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
