/*
 * WebView that stays at its top-left corner: every scroll change goes to super and is then undone
 * by scrollTo(0, 0), which has no further effect once the view is at the origin.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 定制WebView
 * 自身不滚动，始终保持在顶部
 */

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollTo(0, 0);
    }
}
