/*
 * Shows dialog_new_user_gift in CommonDialogStyle and dismisses it when a click reaches the bound
 * root layout.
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
public class NewUserGiftDialog extends Dialog {
    public ViewHolder viewHolder;

    public NewUserGiftDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_gift, null);
        setContentView(view);
        // Created before the listener is attached, since that line dereferences rootView; if the
        // layout lacks the ID, binding fails first.
        viewHolder = new ViewHolder(view);
        viewHolder.rootView.setOnClickListener(v -> dismiss());
    }

    static class ViewHolder {
        @BindView(R.id.new_user_gift_dialog_v_0493)
        LinearLayout rootView;

        ViewHolder(View view) {
            // ButterKnife sets rootView from the view tree it is given.
            ButterKnife.bind(this, view);
        }
    }
}
