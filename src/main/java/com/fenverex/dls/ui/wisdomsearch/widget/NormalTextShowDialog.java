/*
 * Shows a plain text message in a dialog with R.style.CommonDialogStyle. Both constructors lead to
 * initView, which inflates the layout, binds it through ViewHolder, makes taps outside the rounded
 * panel dismiss, sets the text and installs the view.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

public class NormalTextShowDialog extends Dialog {

    public Context context;

    /**
     * Passes null content, so tvContent keeps whatever text the layout inflates with.
     */
    public NormalTextShowDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        initView(context, null);
    }

    public NormalTextShowDialog(Context context, String content) {
        super(context, R.style.CommonDialogStyle);
        initView(context, content);
    }

    /**
     * 填充内容
     */
    public final void initView(Context context, String content) {
        this.context = context;
        // 内容视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_text_show, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null listener still makes the panel clickable, so its taps do not reach the dismissing
        // root.
        viewHolder.llRootRoundView.setOnClickListener(null);
        // Null or empty content skips setText and leaves the layout's default text in place rather
        // than clearing it.
        if (!TextUtils.isEmpty(content)) {
            viewHolder.tvContent.setText(content);
        }

        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * The generated NormalTextShowDialog$ViewHolder_ViewBinding fills these fields when
     * ButterKnife.bind runs.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_root_round_view)
        MyRoundLayout llRootRoundView;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
