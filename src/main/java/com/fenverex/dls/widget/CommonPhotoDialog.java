/*
 * Lets the user pick the camera or the album as a photo source and reports the pick through the
 * nested OnPhotoSourceListener. The constructor stores the listener and calls setupView, which
 * inflates the layout, wires five click targets and sets up a transparent edge-to-edge panel
 * window. A backdrop tap closes the dialog, while taps on the content box are absorbed. Camera
 * passes 0 and album passes 1 to onSelect after dismissing, and cancel only dismisses.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class CommonPhotoDialog extends Dialog {

    public Context context;
    public ViewHolder holder;
    public OnPhotoSourceListener listener;

    public CommonPhotoDialog(Context context, OnPhotoSourceListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.listener = listener;
        // Back and outside taps cannot cancel, so the backdrop click is what lets a user close the
        // dialog without choosing.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setupView(context);
    }

    public final void setupView(Context context) {
        // This is requested before setContentView, the only order Android accepts for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_photo, null);
        holder = new ViewHolder(view);
        // The backdrop dismisses, but the content box has its own listener, so taps inside the box
        // never reach the backdrop.
        holder.dialogView.setOnClickListener(v -> onDialogClick(v));
        holder.contentView.setOnClickListener(v -> onContentClick(v));
        holder.cameraView.setOnClickListener(v -> onCameraClick(v));
        holder.albumView.setOnClickListener(v -> onAlbumClick(v));
        holder.cancelView.setOnClickListener(v -> onCancelClick(v));
        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Transparent window and bar backgrounds plus the edge-to-edge layout flags let the
        // backdrop view span the full screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0x00000000);
        getWindow().setNavigationBarColor(0x00000000);
        int attr = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // Sets the window type to an application panel above the app window it is attached to.
        window.setType(attr);
    }

    public final void onDialogClick(View v) {
        dismiss();
    }

    // Keeps clicks on the content from reaching the dismissing backdrop
    public static void onContentClick(View v) {}

    public final void onCameraClick(View v) {
        dismiss();
        // The listener is optional. With none set, the camera choice only closes the dialog.
        if (listener != null) listener.onSelect(0);
    }

    public final void onAlbumClick(View v) {
        dismiss();
        // The album choice reports 1, which callers read as distinct from the camera's 0.
        if (listener != null) listener.onSelect(1);
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Receives 0 for camera or 1 for album. These are the only values this dialog passes.
     */
    public interface OnPhotoSourceListener {
        void onSelect(int type);
    }

    public static class ViewHolder {
        @BindView(R.id.photo_dialog_view)
        RelativeLayout dialogView;
        @BindView(R.id.photo_content_view)
        LinearLayout contentView;
        @BindView(R.id.camera_view)
        TextView cameraView;
        @BindView(R.id.album_view)
        TextView albumView;
        /**
         * The cancel view is bound through the id value_text1, which must match the layout.
         */
        @BindView(R.id.value_text1)
        TextView cancelView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
