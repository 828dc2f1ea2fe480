/*
 * Presents a modal choice dialog that reports the chosen button to OnSearchResultListener as an
 * int: 1 for search, 2 for sure and -1 for cancel. The back key and outside taps do not close it,
 * and here only the search, cancel and sure handlers call dismiss(). The again button closes
 * nothing and instead switches the dialog in place to a second step.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 一键检索弹框
 */
public class OneKeySearchDialog extends Dialog {

    public Context context;

    public ViewHolder viewHolder;

    public OnSearchResultListener listener;

    public OneKeySearchDialog(Context context, OnSearchResultListener listener) {
        super(context, R.style.DialogTheme_NoTitle);
        this.context = context;
        this.listener = listener;

        // Because both are set before initView, the dialog ignores the back key and touches
        // outside its window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.one_key_search_dialog_layout, null);
        viewHolder = new ViewHolder(view);

        // The empty handler makes the container clickable, so taps on it are consumed there.
        viewHolder.dialogView.setOnClickListener(OneKeySearchDialog::onDialogClick);
        viewHolder.searchView.setOnClickListener(this::onSearchClick);
        viewHolder.againView.setOnClickListener(this::onAgainClick);
        viewHolder.cancelView.setOnClickListener(this::onCancelClick);
        viewHolder.sureView.setOnClickListener(this::onSureClick);

        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // This gives the window a transparent background, lets the content extend under the system
        // bars and colours those bars transparent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // those colours to apply.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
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

    public final void onSearchClick(View v) {
        // The dialog is dismissed before the callback, and with no listener the button only closes
        // it.
        dismiss();
        if (null != listener) {
            listener.onResult(1);
        }
    }

    public final void onAgainClick(View v) {
        // The title and message are replaced and the button rows swap from searchLayout to
        // sureLayout. The dialog stays open and no result is sent yet.
        viewHolder.titleView.setText("重新回答后，当前结果将被覆盖");
        viewHolder.contentView.setText("是否继续？");
        viewHolder.searchLayout.setVisibility(View.GONE);
        viewHolder.sureLayout.setVisibility(View.VISIBLE);
    }

    public final void onCancelClick(View v) {
        dismiss();
        if (null != listener) {
            // -1 marks cancellation, distinct from the positive codes 1 and 2.
            listener.onResult(-1);
        }
    }

    public final void onSureClick(View v) {
        dismiss();
        if (null != listener) {
            listener.onResult(2);
        }
    }

    public interface OnSearchResultListener {
        void onResult(int result);
    }

    public static class ViewHolder {
        @BindView(R.id.one_key_search_dialog)
        RelativeLayout dialogView;
        @BindView(R.id.one_key_search_title)
        TextView titleView;
        @BindView(R.id.one_key_search_content)
        TextView contentView;
        @BindView(R.id.one_key_search_search_layout)
        LinearLayout searchLayout;

        @BindView(R.id.one_key_search_sure_layout)
        LinearLayout sureLayout;

        @BindView(R.id.one_key_search_search)
        TextView searchView;
        @BindView(R.id.one_key_search_again)
        TextView againView;

        @BindView(R.id.one_key_search_cancel)
        TextView cancelView;
        @BindView(R.id.one_key_search_sure)
        TextView sureView;

        /**
         * Binding happens in the constructor, so all nine fields are set as soon as the holder
         * exists, and a layout lacking one of the ids fails here.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
