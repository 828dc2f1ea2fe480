/*
 * Shows a full-screen share chooser. The constructor inflates the layout, binds it through
 * ViewHolder, attaches the click handlers and styles the window to draw transparently behind the
 * system bars. Tapping the background or cancel closes the dialog. Tapping one of five targets
 * closes it and reports a fixed code to the ShareTypeListener given at construction. Clicks on the
 * content panel are consumed, so only the area around it closes the dialog, and back presses and
 * outside touches do not cancel it.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class ShareDataDialog extends Dialog {
    public Context context;
    public ViewHolder viewHolder;
    public ShareTypeListener listener;

    public ShareDataDialog(Context context, ShareTypeListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.listener = listener;
        // With the back key and outside touches disabled, the click handlers below are the only
        // ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initView(Context context) {
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_data, null);
        viewHolder = new ViewHolder(view);

        viewHolder.dialogView.setOnClickListener(this::onBackgroundClick);
        // Any listener makes the panel clickable, which is what consumes the touch, so the method
        // body can stay empty.
        viewHolder.contentView.setOnClickListener(ShareDataDialog::consumeClick);
        viewHolder.copyView.setOnClickListener(this::onCopyClick);
        viewHolder.wechatView.setOnClickListener(this::onWechatClick);
        viewHolder.momentView.setOnClickListener(this::onMomentClick);
        viewHolder.talkView.setOnClickListener(this::onTalkClick);
        viewHolder.weblogView.setOnClickListener(this::onWeblogClick);
        viewHolder.cancelView.setOnClickListener(this::onCancelClick);
        
        setContentView(view);

        Window window = getWindow();
        View decorView = window.getDecorView();
        // A fully transparent background lets the layout's own background fill the window edge to
        // edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag is needed for setStatusBarColor and setNavigationBarColor to take effect; with
        // the layout flags above, content extends under both bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onBackgroundClick(View view) {
        dismiss();
    }

    // Swallows clicks on the content so they don't reach the background
    public static void consumeClick(View view) {

    }

    /**
     * Codes passed to onSelect are 0 copy, 1 wechat, 2 moment, 3 talk and 4 weblog. The dialog is
     * dismissed before the listener runs, and with a null listener the tap only closes the dialog.
     */
    public final void onCopyClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(0);
    }

    public final void onWechatClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(1);
    }

    public final void onMomentClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(2);
    }

    public final void onTalkClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(3);
    }

    public final void onWeblogClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(4);
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public static class ViewHolder {
        @BindView(R.id.dialog_view)
        RelativeLayout dialogView;
        @BindView(R.id.content_view)
        LinearLayout contentView;
        @BindView(R.id.copy_view)
        LinearLayout copyView;
        @BindView(R.id.wechat_view)
        LinearLayout wechatView;
        @BindView(R.id.moment_view)
        LinearLayout momentView;
        @BindView(R.id.talk_view)
        LinearLayout talkView;
        @BindView(R.id.weblog_view)
        LinearLayout weblogView;
        @BindView(R.id.cancel_view)
        TextView cancelView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen share code, 0 to 4 as mapped in the click handlers; it is not called on
     * cancel or background taps.
     */
    public interface ShareTypeListener {
        void onSelect(int type);
    }
}
