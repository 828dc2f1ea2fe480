/*
 * Shows a one-button notice on a transparent background and reports when the user acknowledges it.
 * The constructor stores the listener and calls initView, which inflates dialog_change_gift, binds
 * it with a local ViewHolder and wires the clicks. Tapping ivKnow closes the dialog and then calls
 * KnowListener.onKnow.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

/**
 * 更换礼物
 */
public class ChangeGiftDialog extends Dialog {

    public Context context;
    public KnowListener listener;

    public ChangeGiftDialog(Context context, KnowListener listener) {
        // Unlike the other dialogs here, cancel behaviour stays at the Dialog default, so back
        // press can close it without onKnow being called.
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.listener = listener;
        this.initView();
    }

    public final void initView() {
        View dialogView = LayoutInflater.from(this.context)
                .inflate(R.layout.dialog_change_gift, null);
        ViewHolder viewHolder = new ViewHolder(dialogView);

        // 禁用
        viewHolder.llRootView.setOnClickListener((View view) -> {
            onDialogClick(view);
        });
        viewHolder.ivKnow.setOnClickListener((View view) -> {
            onKnowClick(view);
        });

        //设置对话框样式
        setContentView(dialogView);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void onDialogClick(View view) {

    }

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onKnowClick(View view) {
        // Dismiss comes first, so onKnow runs after the dialog has been told to close; listener is
        // used without a null check, so a listener must be supplied.
        this.dismiss();
        this.listener.onKnow();
    }

    public interface KnowListener {
        void onKnow();
    }

    public static class ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.iv_know)
        ImageView ivKnow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
