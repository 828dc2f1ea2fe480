/*
 * Shows an app update prompt and then its download progress in one dialog. The constructor stores
 * the flag, texts and listener, then inflates and binds the layout; a forced update hides the
 * close and ignore controls. Tapping update swaps the button row for the progress area and reports
 * true, after which the caller feeds percentages through updateProgress. Close and ignore report
 * false, and none of the handlers dismiss the dialog themselves.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class UpdateAppDialog extends Dialog {
    public Context context;
    public ViewHolder viewHolder;
    public Boolean forceUpdate;
    public String content;
    public String version;

    public final UpdateResultListener listener;

    /**
     * The fields must be assigned before initView, which reads forceUpdate, content and version.
     */
    public UpdateAppDialog(Context context, Boolean forceUpdate, String content, String version, UpdateResultListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        this.context = context;
        this.forceUpdate = forceUpdate;
        this.content = content;
        this.version = version;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app,null);
        viewHolder = new ViewHolder(view);

        // When the update is forced there is no close or ignore, so update is the only control
        // left; otherwise both are set visible explicitly.
        if (forceUpdate){
            viewHolder.close.setVisibility(View.GONE);
            viewHolder.ignore.setVisibility(View.GONE);
        }else {
            viewHolder.close.setVisibility(View.VISIBLE);
            viewHolder.ignore.setVisibility(View.VISIBLE);
        }

        // Null or empty strings leave the layout's default text in place.
        if (!TextUtils.isEmpty(version)) viewHolder.version.setText(version);
        if (!TextUtils.isEmpty(content)) viewHolder.content.setText(content);

        viewHolder.close.setOnClickListener(this::onCloseClick);
        viewHolder.ignore.setOnClickListener(this::onIgnoreClick);
        viewHolder.update.setOnClickListener(this::onUpdateClick);

        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onCloseClick(View view) {
        listener.onResult(false);
    }
    public final void onIgnoreClick(View view) {
        listener.onResult(false);
    }
    public final void onUpdateClick(View view) {
        // The button row gives way to the progress area before the listener runs, so the bar is
        // already visible when updateProgress calls begin.
        viewHolder.llButton.setVisibility(View.GONE);
        viewHolder.rlProgress.setVisibility(View.VISIBLE);
        listener.onResult(true);
    }

    /**
     * percent is shown as given. For 42 the bar sits at 42 of a fixed max of 100 and the label
     * reads 42%. The bar limits values outside 0 to 100, but the label still shows the raw number.
     */
    public void updateProgress(int percent) {
        if (viewHolder!=null){
            viewHolder.progress.setMax(100);
            viewHolder.progress.setProgress(percent);
            viewHolder.tvProgress.setText(percent +"%");
        }

    }
    public static class ViewHolder {
        @BindView(R.id.close)
        ImageView close;
        @BindView(R.id.version)
        TextView version;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.llButton)
        LinearLayout llButton;
        @BindView(R.id.update)
        Button update;
        @BindView(R.id.ignore)
        TextView ignore;
        @BindView(R.id.rlProgress)
        RelativeLayout rlProgress;
        @BindView(R.id.tvProgress)
        TextView tvProgress;
        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * true means the user chose to update; false means close or ignore.
     */
    public interface UpdateResultListener {
        void onResult(Boolean success);
    }
}
