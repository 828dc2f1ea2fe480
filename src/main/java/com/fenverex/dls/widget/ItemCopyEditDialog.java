/*
 * Shows a full-window transparent popup offering Copy and, when showEdit is set, Edit for an item.
 * The constructor stores the sizes and listener. initView then inflates the layout, binds it
 * through ViewHolder, sizes the top spacer from contentHeight and extraHeight, and sets up the
 * window. Taps on the backdrop or the spacer only dismiss. Copy and Edit dismiss and then report 1
 * or 2 to the listener. The dialog is not cancelable, so these taps are its way out.
 */
package com.fenverex.dls.widget;

import app.util2.DensityUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 复制/编辑弹窗
 */

public class ItemCopyEditDialog extends Dialog {

    public int extraHeight;
    public int contentHeight;
    public boolean showEdit;
    public Context context;

    public ViewHolder viewHolder;
    public OnActionListener listener;

    /**
     * Callback for the chosen action; it runs after the dialog has already been dismissed.
     */
    public interface OnActionListener{
        /**
         * 事件回调
         *
         * @param action 1-复制，2-编辑
         */
        void onAction(int action);
    }

    public ItemCopyEditDialog(Context context, int contentHeight, int extraHeight, boolean showEdit, OnActionListener listener) {
        super(context, R.style.CommonDialogStyle);

        this.showEdit = showEdit;
        this.extraHeight = extraHeight;
        this.contentHeight = contentHeight;
        this.context = context;
        this.listener = listener;

        // Back presses and outside taps do not close the dialog, so closing relies on the click
        // handlers set in initView.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initView(Context context) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_copy_edit_dialog_0111, null);

        viewHolder = new ViewHolder(view);

        int height60 = DensityUtil.dpToPx(60, context);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        int screenHeight = DensityUtil.getScreenHeight((Activity) context);
        ViewGroup.LayoutParams layoutParams = viewHolder.topView.getLayoutParams();
        // Three cases set the spacer height in pixels. Content no taller than 60dp gets a fixed
        // 90dp. Content under a third of the screen gets contentHeight plus extraHeight plus 20dp,
        // dropping extraHeight when the sum would pass two thirds. For example, with screenHeight
        // 1800, contentHeight 500 and extraHeight 800, 1300 exceeds 1200, so the height is 500
        // plus 20dp. Taller content gets contentHeight minus 94dp.
        if (contentHeight <= height60)
            layoutParams.height = DensityUtil.dpToPx(90, context);
        else if (contentHeight < (screenHeight / 3))
            if (contentHeight + extraHeight > (screenHeight * 2 / 3))
                layoutParams.height = contentHeight + DensityUtil.dpToPx(20, context);
            else layoutParams.height = contentHeight + extraHeight + DensityUtil.dpToPx(20, context);
        else layoutParams.height = contentHeight - DensityUtil.dpToPx(94, context);
        viewHolder.topView.setLayoutParams(layoutParams);


        // The divider and the Edit row always toggle together, so hiding Edit also hides its line.
        if (showEdit) {
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.editView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.editView.setVisibility(View.GONE);
        }
        viewHolder.topView.setVisibility(View.VISIBLE);
        viewHolder.contentView.setVisibility(View.VISIBLE);

        viewHolder.dialogView.setOnClickListener(v -> onDialogClick(v));
        viewHolder.topView.setOnClickListener(v -> onTopClick(v));
        viewHolder.copyView.setOnClickListener(v -> onCopyClick(v));
        viewHolder.editView.setOnClickListener(v -> onEditClick(v));

        setContentView(view);

        Window window = getWindow();
        View decorView = window.getDecorView();
        // The transparent background and layout-fullscreen flags let the content extend under the
        // system bars, which are made transparent below.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        int showFullScreenWithStableLayout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        decorView.setSystemUiVisibility(showFullScreenWithStableLayout);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onDialogClick(View v) {
        dismiss();
    }
    public final void onTopClick(View v) {
        dismiss();
    }

    /**
     * Dismisses before calling back, so the listener runs with the dialog already closed.
     */
    public final void onCopyClick(View v) {
        dismiss();

        if (listener != null)
            listener.onAction(1);
    }

    public final void onEditClick(View v) {
        dismiss();

        if (listener != null)
            listener.onAction(2);
    }

    public static class ViewHolder {

        @BindView(R.id.rlyt_dialog)
        RelativeLayout dialogView;

        @BindView(R.id.view_top)
        View topView;
        @BindView(R.id.llyt_content)
        LinearLayout contentView;

        @BindView(R.id.rlyt_copy)
        RelativeLayout copyView;
        @BindView(R.id.view_line)
        View lineView;
        @BindView(R.id.rlyt_edit)
        RelativeLayout editView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
