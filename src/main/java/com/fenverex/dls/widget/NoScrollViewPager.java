/*
 * ViewPager whose swipe paging is switched by scrollable, which is off by default. When it is off,
 * both touch methods return false, so the pager neither intercepts nor consumes touches and its
 * children still receive them.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 只用于禁止横向滑动
 */

public class NoScrollViewPager extends ViewPager {
    public boolean scrollable = false; //默认不可滚动

    /**
     * Read on every touch event, so it can be toggled at any time.
     */
    public void setScrollable(boolean scroll){
        scrollable=scroll;
    }
    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollable)
            return super.onInterceptTouchEvent(ev);
        else
            return scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollable) {
            return super.onTouchEvent(ev);
        } else
            return scrollable;
    }
}
