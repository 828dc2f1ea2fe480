/*
 * Builds a reminder or result dialog whose texts and visible parts depend on mode, and forwards
 * the commit press to an OnConfirmListener. The constructor stores its arguments and disables back
 * and outside-touch cancelling. setupView then inflates and binds the layout, fills it by mode
 * (and by vipType for mode 0), wires both buttons, and makes the window transparent and laid out
 * full screen. The close button dismisses the dialog, while the commit button only calls the
 * listener.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenverex.dls.R;

public class VipCommonDialog extends Dialog {

    public Context context;
    /**
     * mode picks the variant: 0 is an expiry reminder built from vipType, title and content; 1 is
     * a sign-in success notice; 2 is a purchase success notice; 3 is a plain notice showing title
     * and content as given. Any other value leaves the layout's own texts.
     */
    public int mode;
    /**
     * vipType is read only when mode is 0. Values 1 and 2 are trial reminders and 3 and 4 are
     * membership reminders; the odd values mean about to expire and the even ones already expired.
     */
    public int vipType;
    /**
     * In mode 0, title goes into the body text rather than the heading, and content is the end
     * date. In mode 3, both are shown as they are.
     */
    public String title;
    public String content;
    public OnConfirmListener confirmListener;
    public ViewHolder viewHolder;

    public VipCommonDialog(Context context, int mode, int vipType, String title, String content, OnConfirmListener confirmListener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.vipType = vipType;
        this.title = title;
        this.content = content;
        this.mode = mode;
        this.confirmListener = confirmListener;
        setCancelable(false); //设置是否可以用back键取消
        setCanceledOnTouchOutside(false);//设置是否可以用touch键取消
        setupView(context);
    }

    public final void setupView(Context context) {
        // The no-title feature has to be requested before setContentView adds content, which is
        // why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_common,null);
        viewHolder = new ViewHolder(view);
        if(mode == 0){
            // Mode 0 hides the image row but keeps closeView, so the reminders can be closed
            // without confirming, unlike modes 1 to 3.
            viewHolder.imgLayout.setVisibility(View.GONE);
            // The body is a shared prefix followed by title, the word for trial or membership, the
            // end date from content, and an about-to-expire or expired ending. For example,
            // vipType 4 with title X and date D reads roughly "your X membership ends D, has
            // expired, please renew". An unknown vipType leaves only the prefix.
            StringBuilder contentBuilder = new StringBuilder();
            contentBuilder.append("您的律助");
            if(vipType == 1){
                viewHolder.titleView.setText("试用即将到期提醒");
                viewHolder.commitView.setText("立即购买");
                contentBuilder.append(title);
                contentBuilder.append("试用期");
                contentBuilder.append("截至日期为");
                contentBuilder.append(content);
                contentBuilder.append("，即将到期，");
                contentBuilder.append("为不影响您的继续使用，请及时续费。");
            }else if(vipType == 2){
                viewHolder.titleView.setText("试用到期提醒");
                viewHolder.commitView.setText("立即续费");
                contentBuilder.append(title);
                contentBuilder.append("试用期");
                contentBuilder.append("截至日期为");
                contentBuilder.append(content);
                contentBuilder.append("，已到期，");
                contentBuilder.append("为不影响您的继续使用，请及时续费。");
            }else if(vipType == 3){
                viewHolder.titleView.setText("会员即将到期提醒");
                viewHolder.commitView.setText("立即购买");
                contentBuilder.append(title);
                contentBuilder.append("会员");
                contentBuilder.append("截至日期为");
                contentBuilder.append(content);
                contentBuilder.append("，即将到期，");
                contentBuilder.append("为不影响您的继续使用，请及时续费。");
            }else if(vipType == 4){
                viewHolder.titleView.setText("会员到期提醒");
                viewHolder.commitView.setText("立即续费");
                contentBuilder.append(title);
                contentBuilder.append("会员");
                contentBuilder.append("截至日期为");
                contentBuilder.append(content);
                contentBuilder.append("，已到期，");
                contentBuilder.append("为不影响您的继续使用，请及时续费。");
            }
            viewHolder.contentView.setText(contentBuilder.toString());
        }else if(mode == 1){
            viewHolder.closeView.setVisibility(View.GONE);
            viewHolder.titleView.setText("签到结果通知");
            viewHolder.contentView.setText("您已成功获得一积分，快去”权益兑换“看看可用积分换取的权益吧～");
            viewHolder.commitView.setText("确定");
            viewHolder.commitView.setBackgroundResource(R.drawable.bg_vip_commit_blue);
            viewHolder.imgLayout.setVisibility(View.VISIBLE);
            viewHolder.imgView.setImageResource(R.mipmap.ic_vip_sign_success);
            viewHolder.imgText.setText("签到成功");
            viewHolder.imgText.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
        }else if(mode == 2){
            viewHolder.closeView.setVisibility(View.GONE);
            viewHolder.titleView.setText("购买结果通知");
            viewHolder.contentView.setText("”我的-我的订单”中查询订单信息，开具发票；也可在“我的-我的订单-自动续费”中随时关闭自动续费。");
            viewHolder.commitView.setText("确定");
            viewHolder.commitView.setBackgroundResource(R.drawable.bg_vip_commit_orange);
            viewHolder.imgLayout.setVisibility(View.VISIBLE);
            viewHolder.imgView.setImageResource(R.mipmap.ic_vip_buy_success);
            viewHolder.imgText.setText("购买成功");
            viewHolder.imgText.setTextColor(context.getResources().getColor(R.color.vip_buy_success_text));
        }else if(mode == 3){
            viewHolder.closeView.setVisibility(View.GONE);
            viewHolder.titleView.setText(title);
            viewHolder.contentView.setText(content);
            viewHolder.commitView.setText("确定");
            viewHolder.commitView.setBackgroundResource(R.drawable.bg_vip_commit_orange);
            viewHolder.imgLayout.setVisibility(View.GONE);
        }
        viewHolder.closeView.setOnClickListener(v -> onCloseClick(v));
        viewHolder.commitView.setOnClickListener(v -> onCommitClick(v));
        setContentView(view);
        // The transparent background plus the layout-fullscreen and layout-stable flags let the
        // content draw behind the system bars. The system-bar-backgrounds flag is what makes the
        // transparent status and navigation bar colours take effect.
        Window window = getWindow();
        View decorView = window.getDecorView();
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置全屏显示效果
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏为透明色
        window.setNavigationBarColor(Color.TRANSPARENT);//设置底部导航栏色
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Commit does not dismiss, so the listener decides whether to close. With cancelling disabled,
     * this is the only way out in modes 1 to 3, and a null listener makes it a no-op.
     */
    public final void onCommitClick(View v) {
        if(confirmListener != null){
            confirmListener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * ButterKnife.bind fills these fields through VipCommonDialog$ViewHolder_ViewBinding, so each
     * id here must match that binder.
     */
    public static class ViewHolder {
        @BindView(R.id.vip_title_view)
        TextView titleView;
        @BindView(R.id.close_view)
        RelativeLayout closeView;
        @BindView(R.id.img_layout)
        LinearLayout imgLayout;
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.img_text)
        TextView imgText;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.commit_view)
        TextView commitView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
