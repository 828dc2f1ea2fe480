/*
 * Builds a dialog in CommonDialogStyle from dialog_model_vip_tip and dismisses it when a click
 * reaches its bound root layout.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

/**
 * A tip shown over the chat; a tap on it closes it.
 */
public class ModelVipTipDialog extends Dialog {
    public ViewHolder viewHolder;

    public ModelVipTipDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_model_vip_tip, null);
        setContentView(view);
        // The holder must be bound before the next line, which reads rootView; a layout without
        // that ID makes ButterKnife fail here instead.
        viewHolder = new ViewHolder(view);
        viewHolder.rootView.setOnClickListener(v -> dismiss());
    }

    static class ViewHolder {
        @BindView(R.id.model_vip_tip_dialog_v_04a2)
        LinearLayout rootView;

        ViewHolder(View view) {
            // Fills rootView from the inflated view by its ID.
            ButterKnife.bind(this, view);
        }
    }
}
