/*
 * A full-screen, transparent dialog for editing a question and sending it, with the input bar kept
 * above the soft keyboard. initView fills in the question text and avatar, wires three click
 * handlers, lets the window draw behind the system bars, focuses the input and opens the keyboard
 * after a short delay. A global layout listener measures how much of the screen is hidden below
 * the visible frame and moves the bottom bar's margin to match. Results go out through
 * AiQuestionCallback: action 0 with an empty string on close or background tap, and action 1 with
 * the trimmed text on send.
 */
package com.fenverex.dls.widget;

import app.util.ScreenUtil;

import app.util2.ImageLoader;
import app.util2.DensityUtil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditAiQuestionDialog extends Dialog {

    public Context context;
    public int screenHeight;
    public int keyboardHeight;
    public String question;
    public String photoUrl;
    public AiQuestionCallback callback;
    public ViewHolder viewHolder;

    /**
     * Back presses and outside touches are disabled. callback may be null, since every use of it
     * checks for null.
     */
    public EditAiQuestionDialog(Context context, String question, String photoUrl, AiQuestionCallback callback) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.question = question;
        this.photoUrl = photoUrl;
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    public final void initView(Context context) {
        // Must come before setContentView below, since Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.edit_ai_question_dialog_010d, null);
        viewHolder = new ViewHolder(rootView);
        // Cached for the layout listener, which compares it with the bottom of the visible frame.
        screenHeight = ScreenUtil.getScreenHeight(context);
        if (!TextUtils.isEmpty(question)) {
            viewHolder.questionView.setText(question);
            viewHolder.contentView.setText(question);
            // Places the cursor after the prefilled question so typing continues from the end.
            viewHolder.contentView.setSelection(question.length());
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageLoader.loadWithPlaceholderAndError(photoUrl, viewHolder.photoView);
        } else {
            viewHolder.photoView.setImageResource(R.mipmap.icon_lawyer_default_head);
        }
        viewHolder.dialogView.setOnClickListener(this::onDialogClick);
        viewHolder.closeView.setOnClickListener(this::onCloseClick);
        viewHolder.sendView.setOnClickListener(this::onSendClick);
        setContentView(rootView);
        Window window = getWindow();
        View virturalView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 布局延伸到状态栏和导航栏下
        virturalView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 表示该Window需要透明系统状态栏和导航栏
        window.setStatusBarColor(Color.TRANSPARENT); // 设置状态栏颜色为透明
        window.setNavigationBarColor(Color.TRANSPARENT); // 设置导航栏颜色为透明
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 显示软键盘并调整布局大小
        addLayoutListener(rootView); // 检测当前键盘是否弹出，并保证键盘刚好放在底部指令框上面
        viewHolder.contentView.requestFocus(); // 获取焦点
        // Posted 100 ms later so the keyboard request is made after the window has had time to
        // show.
        viewHolder.contentView.postDelayed(() -> showKeyboard(context), 100); // 弹出键盘
    }

    public static class ViewHolder {
        @BindView(R.id.edit_ai_question_dialog_view)
        RelativeLayout dialogView;

        @BindView(R.id.edit_ai_question_info_view)
        LinearLayout infoView;

        @BindView(R.id.edit_ai_question_question_view)
        TextView questionView;

        @BindView(R.id.edit_ai_question_photo_view)
        CircleImageView photoView;

        @BindView(R.id.edit_ai_question_bottom_view)
        LinearLayout bottomView;

        @BindView(R.id.edit_ai_question_close_view)
        ImageView closeView;

        @BindView(R.id.edit_ai_question_content_view)
        EditText contentView;

        @BindView(R.id.edit_ai_question_send_view)
        ImageView sendView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AiQuestionCallback {
        // 0: 取消, 1: 发送
        void onResult(int action, String data);
    }

    public final void onDialogClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    /**
     * Unlike the close paths, sending does not dismiss, so the dialog stays open after action 1 is
     * reported.
     */
    public final void onSendClick(View view) {
        String q = viewHolder.contentView.getText().toString().trim();
        if (callback != null) {
            callback.onResult(1, q);
        }
    }

    /**
     * SHOW_FORCED marks the keyboard as opened on purpose, so it is not closed until it is
     * explicitly hidden.
     */
    public final void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(viewHolder.contentView, InputMethodManager.SHOW_FORCED);
    }

    public final void addLayoutListener(View mDecorView) {
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect rect = new Rect();
            // Starts at 0, so if the first measured gap is under 100 pixels nothing changes and
            // the bar keeps its layout margin.
            private int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                mDecorView.getWindowVisibleDisplayFrame(rect);
                // The number of pixels between the bottom of the visible frame and the bottom of
                // the screen, which is the part hidden by the keyboard.
                int visibleHeight = screenHeight - rect.bottom;
                // Changes smaller than 100 pixels are ignored, so small shifts do not move the
                // bar.
                if (Math.abs(visibleHeight - previousHeight) < 100) {
                    return;
                }
                // Example: screenHeight 2340 and rect.bottom 1500 give 840, so the margin becomes
                // 840 plus 50 dp in pixels, which lifts the bar above the keyboard.
                if (visibleHeight > 50) {
                    // 键盘弹起了
                    keyboardHeight = visibleHeight;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.bottomView.getLayoutParams();
                    lp.bottomMargin = keyboardHeight + DensityUtil.dp2px(50.0F, context);
                    viewHolder.bottomView.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.bottomView.getLayoutParams();
                    // Below 50 pixels the keyboard counts as closed, and the bar returns to a 12
                    // dp margin.
                    lp.bottomMargin = DensityUtil.dp2px(12.0F, context);
                    viewHolder.bottomView.setLayoutParams(lp);
                }
                // Recorded only after a change is applied, so the 100-pixel test always compares
                // against the last applied height.
                previousHeight = visibleHeight;
            }
        });
    }
}
