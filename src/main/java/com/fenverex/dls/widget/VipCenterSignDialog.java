/*
 * Shows a non-cancelable dialog that displays a count and reports its button press to a
 * ShareCallback. The constructor stores context, times and callback before calling initView.
 * initView reads them when it inflates the layout, binds it through ViewHolder and writes times
 * into timesView.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ShareCallback;
import com.fenverex.dls.R;

public class VipCenterSignDialog extends Dialog{

    public Context context;
    public ShareCallback callback;
    public ViewHolder viewHolder;
    public int times;

    public VipCenterSignDialog(Context context, int times, ShareCallback callback) {
        super(context, R.style.SignDialogStyle);
        this.callback = callback;
        this.context = context;
        this.times = times;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_center_sign,null);
        viewHolder = new ViewHolder(view);
        viewHolder.timesView.setText(String.valueOf(times));
        viewHolder.knowView.setOnClickListener(v -> onKnowClick(v));
        setContentView(view);
        // Back and outside touch are both disabled, so pressing knowView is the only user action
        // with an effect. onKnowClick only calls the callback and does not dismiss, so closing the
        // dialog is left to the callback.
        setCancelable(false); //设置是否可以用back键取消
        setCanceledOnTouchOutside(false);//设置是否可以用touch键取消
    }

    public final void onKnowClick(View v) {
        if(callback != null){
            callback.onConfirm();
        }
    }

    public static class ViewHolder {
        @BindView(R.id.times_view)
        TextView timesView;
        @BindView(R.id.score_view)
        TextView scoreView;
        @BindView(R.id.know_view)
        TextView knowView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
