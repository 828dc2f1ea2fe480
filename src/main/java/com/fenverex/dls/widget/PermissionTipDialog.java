/*
 * Shows a message with no and yes buttons in a modal, transparent, edge-to-edge dialog. The
 * constructor stores the text and listener, blocks the back key and outside taps, then runs
 * initView to inflate, bind and wire the views. Either button closes the dialog, but only yes
 * notifies OnPermissionConfirmListener, and no produces no callback at all.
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

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PermissionTipDialog extends Dialog {


    public Context context;

    public ViewHolder viewHolder;

    public String content;

    public OnPermissionConfirmListener listener;

    public PermissionTipDialog(Context context , String content , OnPermissionConfirmListener listener){
        super(context, R.style.DialogTheme_NoTitle);
        this.content = content;
        this.context = context;
        this.listener = listener;

        // With both off, the back key and outside taps leave the dialog open, so it closes through
        // the no and yes handlers or an outside dismiss() call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView(context);
    }


    public final void initView(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.permission_tip_dialog_layout, null);
        viewHolder = new ViewHolder(view);
        // A null or empty content keeps the layout's own text.
        if(!TextUtils.isEmpty(content)){
            viewHolder.contentView.setText(content);
        }

        // The no-op listener makes the container clickable, so taps on it are absorbed there.
        viewHolder.dialogView.setOnClickListener(PermissionTipDialog::onDialogClick);
        viewHolder.noView.setOnClickListener(this::onNoClick);
        viewHolder.yesView.setOnClickListener(this::onYesClick);

        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This flag lets the transparent status and navigation bar colours below take effect, and
        // the layout flags let the content extend under those bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    /**
     * 仅用于拦截点击事件
     */
    public static void onDialogClick(View v) {

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onNoClick(View v){
        dismiss();
    }


    public final void onYesClick(View v){
        // Dismissal is requested before onConfirm, and a null listener turns yes into a plain
        // close like no.
        dismiss();
        if(null != listener){
            listener.onConfirm();
        }
    }

    public interface OnPermissionConfirmListener {
        void onConfirm();
    }

    public static class ViewHolder{
        @BindView(R.id.permission_tip_dialog)
        RelativeLayout dialogView;
        @BindView(R.id.permission_tip_content)
        TextView contentView;
        @BindView(R.id.permission_tip_no)
        TextView noView;
        @BindView(R.id.permission_tip_yes)
        TextView yesView;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
