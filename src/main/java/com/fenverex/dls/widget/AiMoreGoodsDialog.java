/*
 * Shows a full-screen dialog with a transparent background that offers a fixed link and hands it
 * to a listener when the copy view is tapped. It follows the same flow as AiCommonSearchDialog:
 * the constructor runs initView once, the ViewHolder binds three views, and every click handler
 * dismisses first. The background and close views only dismiss; the copy view also reports the
 * link when a LinkListener is present.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class AiMoreGoodsDialog extends Dialog {
    public ViewHolder viewHolder;
    public Context context;
    public LinkListener listener;

    public AiMoreGoodsDialog(Context context, LinkListener listener) {
        super(context, R.style.ai_common_search_dialog_03a9);
        this.context = context;
        this.listener = listener;
        // With cancel and outside-touch dismissal turned off, the three click handlers are the
        // only ways the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This layout must contain the three ids the ViewHolder binds, or binding throws.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_address, null);

        viewHolder = new ViewHolder(view);

        viewHolder.dialogView.setOnClickListener(this::onBackgroundClick);
        viewHolder.copyView.setOnClickListener(this::onCopyClick);
        viewHolder.closeView.setOnClickListener(this::onCloseClick);

        setContentView(view);
        Window window = getWindow();

        View decorView = window.getDecorView();
        Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(transparentDrawable);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onBackgroundClick(View view) {
        dismiss();
    }

    public final void onCopyClick(View view) {
        // Nothing is copied here; the fixed string is only passed on, and only when a listener
        // exists, which then decides what to do with it.
        dismiss();
        LinkListener listener = this.listener;
        if (listener != null) {
            String text = "https://www.lawsearch.example/ai";
            listener.onLinkSelected(text);
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }


    public static class ViewHolder {
        @BindView(R.id.dialog_view_03ae)
        RelativeLayout dialogView;
        @BindView(R.id.copy_view_03ad)
        ImageView copyView;
        @BindView(R.id.close_view_03ab)
        ImageView closeView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface LinkListener {
        void onLinkSelected(String link);
    }
}
