/*
 * Shows a full-screen text viewer. The constructor stores the text, then inflates the layout,
 * sizes a top spacer to the status bar height, fills a scrollable text view and styles the window
 * to draw transparently behind the system bars. The back button is the only way to close it, since
 * cancelling by back key or outside touch is turned off.
 */
package com.fenverex.dls.widget;

import util.StatusBarUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class TextShowContentDialog extends Dialog {
    public Context context;
    public ViewHolder viewHolder;
    public String text;

    public TextShowContentDialog(Context context, String text) {
        super(context, R.style.CommonDialogStyle);
        // text must be set before initView, which reads it to fill the content view.
        this.text = text;
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_show_content, null);
        viewHolder = new ViewHolder(view);

        // The window is laid out behind the status bar, so this spacer takes the bar's height to
        // keep the rest of the layout below it. It is set before the first layout pass, so no
        // relayout request is needed.
        viewHolder.barView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);

        // Lets the TextView scroll long text by itself. A null or empty text leaves whatever text
        // the layout defines.
        viewHolder.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(text)) viewHolder.contentView.setText(text);

        viewHolder.backView.setOnClickListener(this::onBackClick);

        setContentView(view);

        Window window = getWindow();

        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(0));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onBackClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class ViewHolder {
        @BindView(R.id.bar_view)
        View barView;
        @BindView(R.id.back_view)
        RelativeLayout backView;
        @BindView(R.id.dialog_text_show_content_contentView)
        TextView contentView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
