/*
 * An EditText that scrolls its own text until it reaches the top or bottom, then hands the gesture
 * to its parent. onMeasure records how far the text can scroll, and onTouchEvent stops the parent
 * from intercepting while scrolling inside. At an edge, onScrollChanged sets the flag and releases
 * the parent, and dispatchTouchEvent then cancels the rest of the gesture until the next
 * ACTION_DOWN resets it.
 */
package com.fenverex.dls.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditView extends AppCompatEditText {

    public int overflowHeight = 0;
    public boolean atScrollEdge = false; //是否到达上下边界

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 到达上下边界后，不再处理滚动事件，交由外部layout处理
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            atScrollEdge = false;
        // Rewriting the action in place turns every later event of this gesture into a cancel for
        // this view.
        if (atScrollEdge)
            ev.setAction(MotionEvent.ACTION_CANCEL);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();

        int padding = getTotalPaddingTop() + getTotalPaddingBottom();
        int height = getMeasuredHeight();

        // 只有高度不够，改变高度才可滚动，所以我们要知道刚刚好不滚动所需要的高度值
        int desired = layout.getHeight() + padding;
        // This is the largest scroll Y. E.g. text 500px, padding 40 and height 300 give 240. Zero
        // or less means the text fits. The height is the size just measured, not the last layout's
        // height.
        overflowHeight = desired - height;
    }

    /**
     * 滚动到上下边界，父scroll就可以获取整个事件
     */
    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // When the text fits, overflowHeight is zero or less, so only a scroll position of 0
        // matches.
        if (vert == overflowHeight || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return ret;
    }
}
