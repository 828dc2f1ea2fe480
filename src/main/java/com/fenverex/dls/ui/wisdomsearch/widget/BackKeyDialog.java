/*
 * A full-screen dialog fragment that asks the user to confirm going back. It shows an optional
 * message and two buttons, and reports only through the callback given to its constructor.
 * onCreateView inflates the layout, binds it through BackViewHolder and wires the clicks. onStart
 * then stretches the dialog window to fill the screen with a transparent background, so only the
 * inflated layout is visible.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import callback.BackKeyCallback;

public class BackKeyDialog extends DialogFragment {


    public View rootView;
    /**
     * Both fields are set only by the two-argument constructor. After the no-argument constructor
     * they stay null, so the dialog shows the layout's default text and the No button only
     * dismisses.
     */
    public String content;
    public BackKeyCallback callback;

    public BackKeyDialog() {
    }

    public BackKeyDialog(String content, BackKeyCallback callback) {
        this.content = content;
        this.callback = callback;
    }

    public static void onDialogViewClick(View view) {

    }

    /**
     * Dismisses first, then calls onConfirm when a callback is set; the Yes button only dismisses.
     */
    private void onNoClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private void onYesClick(View view) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.dialog_back_key, null);
        BackViewHolder holder = new BackViewHolder(rootView);

        // A null or empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            holder.contentView.setText(content);
        }

        holder.dialogView.setOnClickListener(view -> onDialogViewClick(view));
        holder.noView.setOnClickListener(view -> onNoClick(view));
        holder.yesView.setOnClickListener(view -> onYesClick(view));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the match-parent size and transparent
        // background are applied here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public static class BackViewHolder {
        @BindView(R.id.dialog_back_view)
        RelativeLayout dialogView;
        @BindView(R.id.dialog_back_content)
        TextView contentView;
        @BindView(R.id.dialog_back_no)
        TextView noView;
        @BindView(R.id.dialog_back_yes)
        TextView yesView;

        public BackViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
