/*
 * Shows a message with a single confirm button in a transparent, edge-to-edge dialog window. The
 * constructor stores the text and listener, then calls initView, which inflates the layout, binds
 * views through ViewHolder, fills the message and wires both clicks. Tapping the confirm button
 * closes the dialog and then notifies OnConfirmListener, while tapping the root area only closes
 * it.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.dls.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OneButtonDialog extends Dialog {


    public Context context;

    public ViewHolder viewHolder;

    public String content;

    public OnConfirmListener listener;

    public OneButtonDialog(Context context , String content , OnConfirmListener listener){
        super(context, R.style.DialogTheme_NoTitle);
        this.content = content;
        this.context = context;
        this.listener = listener;
        // initView reads content, so the fields must be assigned before this call.
        initView(context);
    }


    public final void initView(Context context){
        // Android requires window features to be requested before setContentView, so this has to
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.one_button_dialog_layout, null);
        viewHolder = new ViewHolder(view);
        // A null or empty message keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(content)){
            viewHolder.contentView.setText(content);
        }
        viewHolder.rootView.setOnClickListener(this::onRootClick);
        viewHolder.yesView.setOnClickListener(this::onYesClick);

        setContentView(view);
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the transparent status and navigation bar colours set below are not
        // drawn, and the layout flags above let the view extend under those bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onRootClick(View v){
        dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onYesClick(View v){
        // Dismissal is requested before the callback runs, and a null listener makes this a plain
        // close.
        dismiss();
        if(null != listener){
            listener.onConfirm();
        }
    }

    public interface OnConfirmListener{
        void onConfirm();
    }

    public static class ViewHolder{
        @BindView(R.id.one_button_root)
        RelativeLayout rootView;
        @BindView(R.id.one_button_content)
        TextView contentView;
        @BindView(R.id.one_button_yes)
        TextView yesView;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

}
