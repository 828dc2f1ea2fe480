/*
 * Full-screen dialog that displays a piece of text and offers copy, again and close actions,
 * reporting the first two through ItemClickListener with codes 0 and 1. The constructor stores the
 * text and callback, then initView runs the text through stripMaskChars, shows it, wires the
 * clicks and makes the system bars transparent. setContent can replace the text afterwards.
 */
package com.fenverex.dls.widget;

import app.util2.StringUtils;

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
import listener.ItemClickListener;

/**
 * @desc: 文字对话框
 */
public class CommonCardTextDialog extends Dialog {

    public String content;
    public Context context;
    public ItemClickListener callback;
    public ViewHolder viewHolder;

    /**
     * 基础的初始化构建函数
     *
     * @param context 上下文
     */
    public CommonCardTextDialog(Context context, String content, ItemClickListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.content = content;
        this.context = context;
        this.callback = callback;
        // Back press and outside taps are disabled, so only closeView and copyView dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 初始化赋值
        this.initView(context);
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        // Must precede setContentView; window features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_card_text, null);
        viewHolder = new ViewHolder(dialogView);

        // Non-empty text is stored back into content after stripMaskChars, so onCopyClick later
        // hands out the processed text, not the constructor argument. Null or empty content shows
        // an empty string.
        if (!TextUtils.isEmpty(content)) {
            content = StringUtils.instance.stripMaskChars(content);
            viewHolder.contentView.setText(content);
        } else {
            viewHolder.contentView.setText("");
        }

        // 禁用
        viewHolder.dialogView.setOnClickListener((View view) -> {
            onDialogClick(view);
        });
        viewHolder.closeView.setOnClickListener((View view) -> {
            onCloseClick(view);
        });
        viewHolder.copyView.setOnClickListener((View view) -> {
            onCopyClick(view);
        });
        viewHolder.againView.setOnClickListener((View view) -> {
            onAgainClick(view);
        });

        //设置对话框样式
        setContentView(dialogView);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // 透明状态栏和导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // 设置窗口类型
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * 复制内容
     */
    public final void onCopyClick(View view) {
        this.dismiss();
        // Closes before reporting; action code 0 carries the currently stored content.
        if (null != callback) {
            callback.onItemClick(0, content);
        }
    }

    /**
     * 再拍一张
     */
    public final void onAgainClick(View view) {
        // Reports code 1 with an empty string and does not dismiss, so the dialog stays visible
        // unless the callback closes it.
        if (null != callback) {
            callback.onItemClick(1, "");
        }
    }

    public static class ViewHolder {
        @BindView(R.id.dialog_view_card_text)
        RelativeLayout dialogView;
        @BindView(R.id.close_view_card_text)
        RelativeLayout closeView;
        @BindView(R.id.content_view_card_text)
        TextView contentView;
        @BindView(R.id.copy_view)
        RelativeLayout copyView;
        @BindView(R.id.again_view_card_text)
        RelativeLayout againView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the stored and shown text; unlike initView it does not run stripMaskChars, so a
     * later copy returns this text exactly. Relies on viewHolder, which the constructor always
     * sets.
     */
    public void setContent(String content) {
        this.content = content;
        if (!TextUtils.isEmpty(content)) {
            viewHolder.contentView.setText(content);
        } else {
            viewHolder.contentView.setText("");
        }
    }

    public static void onDialogClick(View view) {

    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
