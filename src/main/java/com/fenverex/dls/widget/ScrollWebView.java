/*
 * A WebView subclass that can be inflated from layout XML. Its two-argument constructor forwards
 * to the three-argument one, and over-scroll events go straight to WebView's own handling.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public interface OnOverScrollListener {
    }
}
