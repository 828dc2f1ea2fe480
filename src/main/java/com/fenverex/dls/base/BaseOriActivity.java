/*
 * Base activity that sets shared UI behaviour for its subclasses. onCreate locks portrait and
 * builds the two loading dialogs, dispatchTouchEvent hides the soft keyboard when a press lands
 * outside the focused EditText, and getResources pins the font scale to 1. The enqueue helpers
 * send Retrofit calls through CallEnqueueHelper together with the non-cancelable dialog. The
 * dialogs and baseContext exist only after onCreate, so an enqueueCall made earlier passes a null
 * dialog, and onDestroy dismisses whichever dialog is still showing.
 */
package com.fenverex.dls.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenverex.dls.R;

import callback.ApiCallback;
import app.network.CallEnqueueHelper;
import network.ServiceLocator;

import app.evmenex.dialog.LoadingDialog;

import retrofit2.Call;

/**
 * @description Activity的基类
 *
 */
public class BaseOriActivity extends AppCompatActivity {

    //无取消按钮的的对话框，请求网络时使用
    public LoadingDialog loadingDialog;
    //可取消的对话框
    public LoadingDialog cancelableLoadingDialog;
    /**
     * Set to this activity in onCreate; null before that.
     */
    public Context baseContext;

    public void makeStatusBarTransparent() {
        Window window = getWindow();
        //透明状态栏，内容可以延伸到状态栏上
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The system paints the status bar colour only when this flag is set, so setStatusBarColor
        // below has no visible effect without it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
    }


    //隐藏键盘方法
    public final void hideKeyboard(IBinder token) {
        // A null token, as when the focused view has no window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public <T> T createService(Class<T> tClass) {
        // init runs on every call, before getInstance is asked to create tClass.
        ServiceLocator.init();
        return ServiceLocator.getInstance().create(tClass);
    }

    /**
     * 初始化回退按钮监听
     */
    public void initBackButton() {
        // Requires a content view containing R.id.ib_back; otherwise findViewById returns null and
        // setOnClickListener throws.
        View buttonBack = findViewById(R.id.ib_back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Returns false for null or non-EditText views, so only a focused EditText can trigger hiding.
     * Raw screen coordinates are used to match getLocationOnScreen. The bounds are strict, so a
     * touch exactly on an edge counts as outside: with left 100 and width 200, right is 300, and
     * rawX 300 is outside.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean isOutsideEditText = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 保留点击EditText的事件
                isOutsideEditText = false;
            } else {
                isOutsideEditText = true;
            }
        }
        return isOutsideEditText;
    }

    /**
     * 请求网络，decode默认为true
     *
     * @param call     代表请求信息的retrofit Call对象
     * @param callback ApiCallback对象
     * @param <T>      ApiCallback的泛型参数，与Call对象的泛型参数对应
     */
    public <T> void enqueueCall(Call<T> call, ApiCallback<T> callback) {
        enqueueCallWithLoading(call, callback, true);
    }

    /**
     * 请求网络
     *
     * @param call      代表请求信息的retrofit Call对象
     * @param callback  ApiCallback对象
     * @param isDecode  在解析返回数据时，是否需要解密
     * @param <T>       ApiCallback的泛型参数，与Call对象的泛型参数对应
     */
    public <T> void enqueueCallWithLoading(Call<T> call, ApiCallback<T> callback, boolean isDecode) {
        // Skips the request once the activity is destroyed, so CallEnqueueHelper is never handed a
        // destroyed activity.
        if (!isDestroyed()) {
            CallEnqueueHelper.enqueueWithDialog(call, callback, isDecode, loadingDialog, this, this, null);
        }
    }

    // 弹出 Toast 消息
    public void showToast(String note) {
        if (!TextUtils.isEmpty(note)) {
            Toast.makeText(this, note, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到下一个指定Activity
     */
    public void startActivityByClass(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down is examined, and the event always continues to super, so hiding the
        // keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 使新开的Activity的字体大小与当前手机的字体大小无关。
     * 通过提前判断当前activity的资源，遇到结果不为空时，
     * 立即处理被污染的configuration资源对象的fontScale属性，再返回所得资源。
     *
     * @return 当前Activity的资源
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Mutates the configuration held by the resources and pushes it back with
        // updateConfiguration, so sp-based sizes ignore the system font setting. A device at
        // fontScale 1.3 is reset to 1.0 on the first call, and later calls skip the update.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1.0f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both dialogs are rebuilt on every onCreate. loadingDialog is the one the enqueue helpers
        // use, and cancelableLoadingDialog is not used within this class.
        loadingDialog = new LoadingDialog(this, false);
        cancelableLoadingDialog = new LoadingDialog(this, true);
        baseContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only dialogs that are still showing, so a dialog is not left open on the
        // destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (cancelableLoadingDialog != null && cancelableLoadingDialog.isShowing()) {
            cancelableLoadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
