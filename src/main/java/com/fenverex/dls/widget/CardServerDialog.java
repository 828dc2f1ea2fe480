/*
 * Shows a full-screen, non-cancelable panel inflated from dialog_card_server whose only way out is
 * its close view. The constructor fixes cancel behaviour and then runs initView, which binds the
 * views through ViewHolder, wires the clicks and sets up the window with transparent system bars.
 * Closing goes from onCloseClick to dismiss.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class CardServerDialog extends Dialog {

    public Context context;
    public ViewHolder viewHolder;

    /**
     * 基础的初始化构建函数
     *
     * @param context 上下文
     */
    public CardServerDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        // Back press and outside taps are both disabled, so closeView is the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.initView(context);
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        // Must run before setContentView below; Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_card_server, null);
        viewHolder = new ViewHolder(dialogView);

        // 禁用
        viewHolder.dialogView.setOnClickListener((View view) -> {
            onDialogClick(view);
        });
        viewHolder.closeView.setOnClickListener((View view) -> {
            onCloseClick(view);
        });

        //设置对话框样式
        setContentView(dialogView);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the content lay out behind the status bar while keeping insets stable when the bars
        // show or hide.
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

    public static void onDialogClick(View view) {

    }

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    public static class ViewHolder {
        @BindView(R.id.dialog_view_card_server)
        RelativeLayout dialogView;
        @BindView(R.id.close_view_card_dialog)
        RelativeLayout closeView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
