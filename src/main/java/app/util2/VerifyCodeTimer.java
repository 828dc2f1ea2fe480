/*
 * Runs a verification-code button's countdown. While ticking, the TextView is unclickable and
 * shows the remaining seconds, at least two digits and in grey, before a fixed suffix. On finish
 * it shows the request label again and becomes clickable.
 */
package app.util2;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private final TextView textView;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);  //参数依次为总时长,和计时的时间间隔
        this.textView = textView;
    }
    //计时结束
    @Override
    public void onFinish() {
        textView.setText("获取验证码");//设置按钮文字
        textView.setClickable(true);
    }

    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false); //防止重复点击
        // Integer division floors the value: 59500 ms remaining shows 59, and 5400 ms shows 05.
        long temp=millisUntilFinished / 1000;
        String verifyCodeTime;
        if (temp > 9) {
            verifyCodeTime = temp +"";
        }else {
            verifyCodeTime = "0" + temp;
        }
        textView.setText(verifyCodeTime + "S重新获取");
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#c9c9c9"));
        //设置倒计时时间的颜色
        spannableString.setSpan(span, 0, verifyCodeTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
