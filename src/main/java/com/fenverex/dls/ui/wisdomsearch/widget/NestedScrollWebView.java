/*
 * A WebView that acts as a nested-scrolling child, so that an enclosing nested-scrolling parent
 * can take vertical drags before and after the page handles them. Every NestedScrollingChild
 * method delegates to one NestedScrollingChildHelper created in the constructor. onTouchEvent
 * drives the sequence: it starts on down, dispatches pre-scroll and then scroll on each move, and
 * stops on up, on cancel or when a second pointer goes down. The fields carry touch state between
 * events: the last Y, the parent's reported consumption and offset, and the view's total shift in
 * the window since the gesture began.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Must be assigned before any delegating method runs; initHelper creates it first because its
     * own call to setNestedScrollingEnabled already goes through it.
     */
    public NestedScrollingChildHelper helper;
    public int lastMotionY;
    /**
     * The helper writes the view's movement in the window here, with index 1 holding Y; the array
     * is reused on every move.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Index 1 receives how much of the vertical delta the parent consumed during pre-scroll.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * The sum of window shifts during the current gesture. It is added to each incoming event so
     * coordinates stay in the frame where the gesture started, and it is reset on ACTION_DOWN.
     */
    public int nestedOffsetY;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    private void initHelper() {
        helper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // Offers vertical drags to the nested scrolling parent before and after the web view scrolls itself.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // A copy, so the offsets applied during a move leave the caller's event unchanged. Only
        // the move branch passes it on and recycles it.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // The Y value is read before the offset below is applied, so lastMotionY and deltaY work
        // in raw event coordinates.
        int eventY = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = eventY;
                // Both axes are requested, although only vertical deltas are dispatched below.
                startNestedScroll(View.SCROLL_AXIS_HORIZONTAL | View.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving from Y=500 to Y=480 gives deltaY=20, a scroll toward later
                // content. If the parent consumes 15 in pre-scroll, 5 remain for the page.
                int deltaY = lastMotionY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                int oldY = getScrollY();
                // The window shift is subtracted so the next delta is not inflated by the view
                // moving under the finger.
                lastMotionY = eventY - scrollOffset[1];
                // Clamped only at the top. With scrollY 3 and deltaY -10, newScrollY is 0,
                // dyConsumed is -3 and dyUnconsumed is -7, which is then offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // The web view handles the move itself only when the parent neither consumed part
                // of it nor moved the view.
                if (scrollConsumed[1] == 0 && scrollOffset[1] == 0) {
                    result = super.onTouchEvent(trackedEvent);
                    trackedEvent.recycle();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second pointer going down ends nested scrolling for the gesture.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    public void setScrollInterface(ScrollInterface scrollInterface) {
    }

    public interface ScrollInterface {
    }

}
