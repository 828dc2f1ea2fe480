/*
 * Shows a full-screen chooser of upload sources. The constructor records whether the wei option is
 * enabled and stores the listener, then inflates and binds the layout, wires the option clicks and
 * styles the window to draw transparently behind the system bars. Choosing an option dismisses the
 * dialog and passes a fixed code to UploadTypeListener. Tapping outside the content panel only
 * dismisses, and cancelling by back key or outside touch is off.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class UploadTypeDialog extends Dialog {

    public Context context;
    public ViewHolder viewHolder;
    public boolean weiEnabled;
    public UploadTypeListener listener;

    public UploadTypeDialog(Context context, boolean weiEnabled, UploadTypeListener listener) {
        super(context, R.style.CommonDialogStyle);
        // weiEnabled must be set before initView, which uses it to decide the option's visibility.
        this.weiEnabled = weiEnabled;
        this.context = context;
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_type, null);
        viewHolder = new ViewHolder(view);

        // INVISIBLE rather than GONE keeps the option's space in the layout, so the other options
        // do not shift.
        if (weiEnabled) viewHolder.weiView.setVisibility(View.VISIBLE);
        else viewHolder.weiView.setVisibility(View.INVISIBLE);

        viewHolder.rootView.setOnClickListener(this::onRootClick);
        // Any listener makes the panel clickable, which is what consumes the touch, so the method
        // body can stay empty.
        viewHolder.contentView.setOnClickListener(UploadTypeDialog::consumeClick);

        viewHolder.localView.setOnClickListener(this::onLocalClick);
        viewHolder.weiView.setOnClickListener(this::onWeiClick);
        viewHolder.takeView.setOnClickListener(this::onTakeClick);
        viewHolder.photoView.setOnClickListener(this::onPhotoClick);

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

    // Swallows clicks on the content so they don't reach the root view
    public static void consumeClick(View view) {

    }

    public final void onRootClick(View view) {
        dismiss();
    }

    /**
     * Codes passed to onSelect are 0 local, 1 wei, 2 take and 3 photo. Each handler dismisses
     * before notifying, and with a null listener the tap only closes the dialog.
     */
    public final void onLocalClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(0);
    }

    public final void onWeiClick(View view) {
        // The flag is checked again here, so when the option is disabled a click does nothing and
        // the dialog stays open.
        if (weiEnabled) {
            dismiss();
            if (listener != null) listener.onSelect(1);
        }
    }

    public final void onTakeClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(2);
    }

    public final void onPhotoClick(View view) {
        dismiss();
        if (listener != null) listener.onSelect(3);
    }

    public static class ViewHolder {
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.contentView)
        LinearLayout contentView;
        @BindView(R.id.take_view)
        LinearLayout takeView;
        @BindView(R.id.photo_view)
        LinearLayout photoView;
        @BindView(R.id.local_view)
        LinearLayout localView;
        @BindView(R.id.wei_view)
        LinearLayout weiView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen source code, 0 to 3; code 1 is sent only when weiEnabled is true.
     */
    public interface UploadTypeListener {
        void onSelect(int type);
    }
}
