/*
 * Offers two photo sources plus a cancel button and reports the pick through an
 * OnChangeTypeListener. The constructor stores the callback and then calls setupView, which
 * inflates the layout, wires the clicks and makes the window a transparent edge-to-edge panel.
 * Camera reports 0 and photo reports 1, each only after dismissing and only when a callback is
 * set. Cancel just dismisses. Backdrop taps do nothing, so the dialog stays open until one of the
 * three buttons is pressed.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import listener.OnChangeTypeListener;

public class CommonPhotoChooseDialog extends Dialog {

    public Context context;
    public ViewHolder holder;
    public OnChangeTypeListener callback;

    public CommonPhotoChooseDialog(Context context, OnChangeTypeListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.callback = callback;
        // With both cancel paths off, the back key and outside taps leave the dialog open.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The callback is assigned before this call, but setupView only wires the click handlers
        // here; the callback is read later, when a button is tapped.
        setupView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void setupView(Context context) {
        // This has to precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_choose, null);
        holder = new ViewHolder(view);
        holder.dialogView.setOnClickListener(v -> onBackgroundClick(v));
        holder.cameraView.setOnClickListener(v -> onCameraClick(v));
        holder.photoView.setOnClickListener(v -> onPhotoClick(v));
        holder.cancelView.setOnClickListener(v -> onCancelClick(v));
        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The window keeps no background of its own, and the edge-to-edge flags and transparent
        // bar colours below let the layout fill the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0x00000000);
        getWindow().setNavigationBarColor(0x00000000);
        int attr = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The panel type places this window above the application window it is attached to.
        window.setType(attr);
    }

    // Consumes clicks on the backdrop without closing the dialog
    public static void onBackgroundClick(View v) {

    }

    public final void onCameraClick(View v) {
        // dismiss goes first, then the listener gets 0 for this choice.
        dismiss();
        if (callback != null) {
            callback.onChangeType(0);
        }
    }

    public final void onPhotoClick(View v) {
        // Same order as the camera choice, but the value passed is 1.
        dismiss();
        if (callback != null) {
            callback.onChangeType(1);
        }
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Holds the four bound views. Each is required, so binding fails if the layout lacks any one
     * of them.
     */
    public static class ViewHolder {
        @BindView(R.id.dialog_view_photo_choose)
        RelativeLayout dialogView;
        @BindView(R.id.camera_view_photo_choose)
        TextView cameraView;
        @BindView(R.id.photo_view_photo_choose)
        TextView photoView;
        @BindView(R.id.cancel_view)
        TextView cancelView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
