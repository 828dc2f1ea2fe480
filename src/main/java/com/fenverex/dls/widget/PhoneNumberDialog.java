/*
 * Displays a phone number with a copy button that puts the shown text on the system clipboard and
 * a no button that just closes. The constructor keeps the number and context, then initView
 * inflates and binds the layout, fills the number and turns off closing by the back key or outside
 * taps. The copy handler reads the text back from contentView, not from the phoneNumber field.
 */
package com.fenverex.dls.widget;

import app.util2.ToastUtil;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PhoneNumberDialog extends Dialog {

    public Context context;

    public ViewHolder viewHolder;

    public String phoneNumber;

    public PhoneNumberDialog(Context context, String phoneNumber) {
        super(context, R.style.DialogTheme);

        this.phoneNumber = phoneNumber;
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.phone_number_dialog_layout, null);
        viewHolder = new ViewHolder(view);
        if (!TextUtils.isEmpty(phoneNumber)) {
            viewHolder.contentView.setText(phoneNumber);
        } else {
            // A null or empty number is replaced by the asterisk placeholder in both the field and
            // the view, so copying then puts the placeholder on the clipboard.
            phoneNumber = "******";
            viewHolder.contentView.setText(phoneNumber);
        }

        viewHolder.noView.setOnClickListener(this::onNoClick);
        viewHolder.copyView.setOnClickListener(this::onCopyClick);

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void onNoClick(View v) {
        dismiss();
    }

    public final void onCopyClick(View v) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed, so surrounding whitespace is not copied, and the label only
        // describes the clip.
        ClipData mClipData = ClipData.newPlainText("PHONE_NUMBER", viewHolder.contentView.getText().toString().trim());
        mClipboardManager.setPrimaryClip(mClipData);

        // The dialog closes only after the clip has been set and the toast shown.
        ToastUtil.INSTANCE.show(context, "复制成功");
        dismiss();
    }

    public static class ViewHolder {
        @BindView(R.id.phone_number_content)
        TextView contentView;
        @BindView(R.id.phone_number_no)
        TextView noView;
        @BindView(R.id.phone_number_copy)
        TextView copyView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
