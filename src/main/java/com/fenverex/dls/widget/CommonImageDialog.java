/*
 * Shows a single image, loaded from a URL, in a transparent full-screen dialog. The constructor
 * stores the URL and calls setupView. setupView inflates the layout, starts the image load, wires
 * the clicks and configures the window as an edge-to-edge application panel. A tap on the
 * backdrop, the container or the image itself closes the dialog, and no result is reported.
 */
package com.fenverex.dls.widget;

import app.util2.ImageLoader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class CommonImageDialog extends Dialog {

    public Context context;
    public String imageUrl;
    public ViewHolder holder;

    public CommonImageDialog(Context context, String imageUrl) {
        super(context, R.style.CommonDialogStyle);
        this.imageUrl = imageUrl;
        this.context = context;
        // Back and outside taps cannot cancel, so closing depends on the three click handlers.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // imageUrl must already be set at this point, because setupView reads it.
        setupView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void setupView(Context context) {
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_image, null);
        holder = new ViewHolder(view);
        // A null or empty URL skips loading, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadCached(imageUrl, holder.imageView);
        }
        // All three targets dismiss the dialog, so a tap anywhere on the visible layout closes it.
        holder.dialogView.setOnClickListener(v -> onDialogClick(v));
        holder.layoutView.setOnClickListener(v -> onLayoutClick(v));
        holder.imageView.setOnClickListener(v -> onImageClick(v));
        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The transparent background, edge-to-edge layout flags and transparent bar colours make
        // the layout cover the whole screen, with the system bars drawn over it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0x00000000);
        getWindow().setNavigationBarColor(0x00000000);
        int attr = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The window becomes an application panel, placed above the app window it is attached to.
        window.setType(attr);
    }

    public final void onDialogClick(View v) {
        dismiss();
    }

    public final void onLayoutClick(View v) {
        dismiss();
    }

    public final void onImageClick(View v) {
        dismiss();
    }

    public static class ViewHolder {
        @BindView(R.id.dialog_view_card_image)
        RelativeLayout dialogView;
        @BindView(R.id.layout_view_card_image)
        RelativeLayout layoutView;
        @BindView(R.id.image_view_card_image)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
