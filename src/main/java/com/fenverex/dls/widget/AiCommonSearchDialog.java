/*
 * Shows a full-screen dialog with a transparent background, two option views and two views that
 * only close it, and reports the chosen option to a listener. The constructor builds the window
 * once through initView. The ViewHolder binds the layout's views, and initView wires each of them
 * to a click handler. Every handler dismisses first; the case and rule handlers then pass their
 * code to the ActionListener if one was given.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AiCommonSearchDialog extends Dialog {
    public ActionListener listener;
    public ViewHolder viewHolder;
    public Context context;

    public AiCommonSearchDialog(Context context, ActionListener listener) {
        super(context, R.style.ai_common_search_dialog_03a9);
        this.context = context;
        this.listener = listener;
        // With the back key and outside touches disabled, the four click handlers are the only way
        // the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initView(Context context) {
        // Must come before setContentView, after which window features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ai_common_search_dialog_00ec, null);

        viewHolder = new ViewHolder(view);

        viewHolder.dialogView.setOnClickListener(this::onBackgroundClick);
        viewHolder.caseView.setOnClickListener(this::onCaseClick);
        viewHolder.ruleView.setOnClickListener(this::onRuleClick);
        viewHolder.closeView.setOnClickListener(this::onCloseClick);

        setContentView(view);
        Window window = getWindow();

        View decorView = window.getDecorView();
        Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background and the stable, fullscreen layout flags let the content draw
        // under the status and navigation bars. The bar-background flag is needed for the
        // transparent bar colors below to take effect.
        window.setBackgroundDrawable(transparentDrawable);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

    }

    public final void onBackgroundClick(View view) {
        dismiss();
    }

    public final void onCaseClick(View view) {
        // Dismissing first means the listener runs with this dialog already closed; with a null
        // listener this is just a close.
        dismiss();
        ActionListener listener = this.listener;
        if (listener != null) {
            listener.onOptionSelected(0);
        }
    }

    public final void onRuleClick(View view) {
        dismiss();
        ActionListener listener = this.listener;
        if (listener != null) {
            listener.onOptionSelected(1);
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }


    public static class ViewHolder {
        @BindView(R.id.dialog_view)
        RelativeLayout dialogView;
        @BindView(R.id.case_view)
        LinearLayout caseView;
        @BindView(R.id.rule_view)
        LinearLayout ruleView;
        @BindView(R.id.close_view)
        ImageView closeView;

        public ViewHolder(View view) {
            // ButterKnife finds the binding class named after this holder and fills all four
            // fields, throwing if any is missing from the view.
            ButterKnife.bind(this, view);
        }
    }

    public interface ActionListener {
        void onOptionSelected(int type); // type: 0 for case, 1 for rule
    }
}
