/*
 * Shows a modal tip with a content text and cancel and submit buttons, drawn over a transparent
 * window. Each constructor stores its callbacks and then calls initView, which inflates the
 * layout, sets the texts, wires the clicks and installs the view. Both buttons close the dialog
 * through Dialog's own dismiss, which skips the override below, and then run their own callback.
 * Every other close goes through the override.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class NormalTipsShowDialog extends Dialog {

    public Context context;
    public ConfirmCallback submitCallback;
    /**
     * Only the six-argument constructor sets this. With the other constructors it stays null, so
     * cancel paths just close the dialog.
     */
    public ConfirmCallback cancelCallback;

    public NormalTipsShowDialog(Context context, ConfirmCallback submitCallback) {
        super(context, R.style.DeleteDialogStyle);
        this.submitCallback = submitCallback;
        // Null content and button text keep the texts from the layout. A canCancel of true lets a
        // tap on the outer root view close the dialog.
        initView(context, null, null, true);
    }

    public NormalTipsShowDialog(Context context, ConfirmCallback submitCallback, String content) {
        super(context, R.style.DeleteDialogStyle);
        this.submitCallback = submitCallback;
        initView(context, content, null, true);
    }

    public NormalTipsShowDialog(Context context, ConfirmCallback submitCallback, String content, String submitBtnTxt) {
        super(context, R.style.DeleteDialogStyle);
        this.submitCallback = submitCallback;
        initView(context, content, submitBtnTxt, true);
    }

    public NormalTipsShowDialog(Context context, ConfirmCallback submitCallback, ConfirmCallback cancelCallback, String content, String submitBtnTxt, boolean canCancel) {
        super(context, R.style.DeleteDialogStyle);
        this.submitCallback = submitCallback;
        this.cancelCallback = cancelCallback;
        // canCancel only controls the tap on the root view. The back key still closes the dialog
        // through the overridden dismiss.
        initView(context, content, submitBtnTxt, canCancel);
    }

    /**
     * Runs once, from a constructor, after the callback fields are set. The click listeners read
     * those fields when they fire, not when they are created.
     */
    public final void initView(Context context, String content, String submitBtnTxt, boolean canCancel) {
        this.context = context;
        // Inflated without a parent. setContentView below attaches the view to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_tips_show, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls Dialog's dismiss directly. Calling this.dismiss would also run
                // cancelCallback in the override, and the callback below would then fire twice.
                NormalTipsShowDialog.super.dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onResult();
                }
            }
        });

        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The override is skipped here, so a submit never runs cancelCallback.
                NormalTipsShowDialog.super.dismiss();
                // Called with no null check, so every constructor expects a non-null
                // submitCallback.
                submitCallback.onResult();
            }
        });
        // An empty or null label leaves the button text from the layout.
        if (!TextUtils.isEmpty(submitBtnTxt)) {
            viewHolder.tvSubmit.setText(submitBtnTxt);
        }
        viewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, so an outside tap also runs cancelCallback
                // when one is set.
                if (canCancel) {
                    NormalTipsShowDialog.this.dismiss();
                }
            }
        });
        // In Android, setting even a null click listener makes the view clickable. The rounded
        // card therefore takes taps on itself, and they never reach the root view's close handler.
        viewHolder.llRootRoundView.setOnClickListener(null);
        if (!TextUtils.isEmpty(content)) {
            viewHolder.tvContent.setText(content);
        }

        setContentView(view);
        // A color of 0 is fully transparent, so only the rounded layout shows and not the window's
        // default background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Every dismissal but the submit button's runs cancelCallback when one is set. This includes
     * an outside tap and the back key.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (cancelCallback != null) {
            cancelCallback.onResult();
        }
    }

    /**
     * A callback with no arguments. It tells only which button, or which kind of close, happened.
     */
    public interface ConfirmCallback {
        void onResult();
    }

    /**
     * ButterKnife fills these package-private fields through the matching generated binding class.
     * The layout must therefore contain all five ids.
     */
    public static class ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.ll_root_round_view)
        MyRoundLayout llRootRoundView;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
