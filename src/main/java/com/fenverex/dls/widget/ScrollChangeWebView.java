/*
 * A WebView that forwards every scroll-position change to one optional listener after the base
 * class has handled it, passing the new and old horizontal and vertical offsets.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollChangeWebView extends WebView {
    public OnCustomScrollChangeListener listener;

    public ScrollChangeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeWebView(Context context) {
        super(context, null);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCustomScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and null turns forwarding
     * off.
     */
    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener onCustomScrollChangeListener) {
        this.listener = onCustomScrollChangeListener;
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScroll(int scrollX, int scrollY, int oldX, int oldY);
    }
}
