/*
 * Shows a full-screen membership prompt. The constructor stores the member type, inflates and
 * binds the layout, wires the clicks and styles the window to draw behind transparent system bars.
 * Tapping the empty area closes the dialog. Tapping buy opens MemberBuyActivity for the stored
 * member type and then closes the dialog. Clicks on the content panel are consumed, so they do not
 * close it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.mine.MemberBuyActivity;

public class VipBottomViewDialog extends Dialog {
    public Context context;
    public ViewHolder viewHolder;
    public int memberType;

    public VipBottomViewDialog(Context context,int memberType) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        // memberType is stored before initView so the buy handler can pass it on later.
        this.memberType = memberType;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initView(Context context) {
        // Has to come before setContentView, since Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_bottom_view, null);
        viewHolder = new ViewHolder(view);

        viewHolder.emptyView.setOnClickListener(this::onEmptyClick);
        viewHolder.contentView.setOnClickListener(VipBottomViewDialog::consumeClick);
        // The lambda captures the constructor's context, so the purchase screen is started from
        // the context the dialog was built with.
        viewHolder.buyView.setOnClickListener(view1 -> onBuyClick(context, view1));

        setContentView(view);

        Window window = getWindow();

        View decorView = window.getDecorView();
        // 让背景图占满全屏
        window.setBackgroundDrawable(new ColorDrawable(0));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    // Swallows clicks on the content so they don't reach the empty area
    public static void consumeClick(View view) {

    }

    public final void onEmptyClick(View view) {
        dismiss();
    }

    public final void onBuyClick(Context context, View view) {
        // The activity is started before dismiss, while the dialog is still showing.
        MemberBuyActivity.start(context, memberType);
        dismiss();
    }


    public static class ViewHolder {
        @BindView(R.id.empty_view)
        View emptyView;
        @BindView(R.id.dialog_vip_bottom_view_contentView)
        LinearLayout contentView;
        @BindView(R.id.buy_view)
        TextView buyView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
