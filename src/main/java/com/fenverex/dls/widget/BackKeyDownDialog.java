/*
 * Shows a full-screen, transparent confirmation panel with a message and two buttons, which
 * neither the back key nor an outside tap can close. The constructor stores the message and
 * listener, turns off cancelling, and builds the view. Either button dismisses the dialog, and
 * only the no button then notifies the listener.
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

public class BackKeyDownDialog extends Dialog {
    
    public String message;
    
    public OnNoClickListener listener;
    
    public Context context;

    public ViewHolder viewHolder;
    
    public interface OnNoClickListener {
        void onNo();
    }
    
    public BackKeyDownDialog(Context context, String message, OnNoClickListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.message = message;
        this.context = context;
        this.listener = listener;
        // With both turned off, the dialog closes only through one of its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_back_key_down, null);
        viewHolder = new ViewHolder(rootView);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            viewHolder.contentView.setText(message);
        }
        // Setting a click listener makes the panel clickable, so taps on it are consumed and do
        // nothing.
        viewHolder.dialogView.setOnClickListener((view) -> {
            onDialogClicked(view);
        });
        viewHolder.noView.setOnClickListener((view) -> {
            onNoClicked(view);
        });
        viewHolder.yesView.setOnClickListener((view) -> {
            onYesClicked(view);
        });
        setContentView(rootView);
        Window window = getWindow();
        View view = window.getDecorView();
        // The transparent window and layout-fullscreen flags let the panel draw behind the
        // transparent system bars.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public final void onNoClicked(View view) {
        // The dialog is closed before the listener runs, so onNo is called with the dialog already
        // dismissed.
        dismiss();
        if (listener != null) {
            listener.onNo();
        }
    }

    /**
     * Yes only closes the dialog; it makes no callback.
     */
    public final void onYesClicked(View view) {
        dismiss();
    }

    public static void onDialogClicked(View view) {}

    public static class ViewHolder {
        @BindView(R.id.dialogView)
        RelativeLayout dialogView;
        @BindView(R.id.contentView)
        TextView contentView;
        @BindView(R.id.noView)
        TextView noView;
        @BindView(R.id.yesView)
        TextView yesView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
