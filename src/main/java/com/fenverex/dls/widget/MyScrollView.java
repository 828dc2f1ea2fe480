/*
 * ScrollView subclass with its own onScrollChanged and a nested OnScrollListener interface exposed
 * through accessor methods.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface OnScrollListener{
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        throw null;
    }

    public OnScrollListener getOnScrollistener() {
        return null;
    }

    public void setOnScrollistener(OnScrollListener onScrollistener) {
    }
}
