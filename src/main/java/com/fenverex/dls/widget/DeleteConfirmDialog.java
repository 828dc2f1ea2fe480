/*
 * A non-cancellable confirmation dialog for deletion with a transparent window background. The
 * constructor inflates the layout, binds its views through ViewHolder and wires four click
 * handlers. The close and cancel views only dismiss, while the confirm view dismisses and then
 * calls ConfirmListener.onConfirm. Back presses and outside touches do not close it, so the shown
 * views are the only way out.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class DeleteConfirmDialog extends Dialog {

    public ConfirmListener listener;
    public Context context;

    /**
     * listener is called without a null check when the confirm view is clicked, so a non-null
     * listener is expected.
     */
    public DeleteConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.DeleteDialogStyle);
        this.context = context;
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public final void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_confirm, null);
        ViewHolder viewHolder = new ViewHolder(rootView);
        viewHolder.rootView.setOnClickListener(DeleteConfirmDialog::onRootClick);
        viewHolder.closeView.setOnClickListener(this::onCloseClick);
        viewHolder.cancelView.setOnClickListener(this::onCancelClick);
        viewHolder.sureView.setOnClickListener(this::onSureClick);
        setContentView(rootView);
        // 设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public static void onRootClick(View v) {
        // 这里什么都不做，防止点击穿透
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Dismisses before notifying, so the confirmation is already closing when onConfirm runs.
     */
    public final void onSureClick(View view) {
        dismiss();
        listener.onConfirm();
    }

    public static class ViewHolder {
        @BindView(R.id.delete_confirm_root_view)
        RelativeLayout rootView;

        @BindView(R.id.delete_confirm_close_view)
        ImageView closeView;

        @BindView(R.id.delete_confirm_cancel_view)
        TextView cancelView;

        @BindView(R.id.delete_confirm_sure_view)
        TextView sureView;

        /**
         * Fills the four fields from the inflated layout. The returned Unbinder is not kept.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
