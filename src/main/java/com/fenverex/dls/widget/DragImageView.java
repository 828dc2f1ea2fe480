/*
 * An image view the user can drag around the screen, which snaps to a side edge when released.
 * Touch handling tracks the last raw finger position and moves the view by each delta, clamped to
 * the screen bounds. On release it animates x to 0 or to the right edge, depending on which half
 * of the screen the finger is in. The dragging flag and isAtEdge decide whether an event is
 * consumed here or passed to the normal image-view handling.
 */
package com.fenverex.dls.widget;

import app.util2.DensityUtil;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView {

    public int screenWidth;
    public int screenHeight;
    public int lastX;
    public int lastY;
    public boolean dragging;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    // 初始化屏幕尺寸
    private void initScreenSize(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity host = (Activity) context;
        screenWidth = DensityUtil.getScreenWidth(host);
        screenHeight = DensityUtil.getScreenHeight(host);
    }

    // 判断是否不跟随手指移动，而是贴近两边
    public final boolean isAtEdge() {
        // This is an exact float comparison: it is true only when x sits precisely on 0 or on the
        // right edge, where the snap animations leave it.
        return !dragging &&
                (getX() == 0 || getX() == screenWidth - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                // Stops parent views from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (screenHeight > 0 && screenWidth > 0) {
                    dragging = true;
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    double distance = Math.sqrt((dx * dx) + (dy * dy));
                    // dx and dy are whole pixels, so this is zero only when the finger has not
                    // moved at all.
                    if ((int) distance == 0) {
                        dragging = false;
                    } else {
                        float x = getX() + dx;
                        float y = getY() + dy;
                        // Clamps x to the range 0 to screenWidth minus the view width. With a
                        // screen width of 1080 and a 120-pixel view, x = 1000 becomes 960.
                        x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                        y = y < 0 ? 0 : y + getHeight() > screenHeight ? screenHeight - getHeight() : y;
                        setX(x);
                        setY(y);
                        lastX = rawX;
                        lastY = rawY;
                    }
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isAtEdge()) {
                    setPressed(false);
                    // Example: screen width 1080, view width 120, x 500, released at rawX 600,
                    // which is at least 540, so xBy(460) ends at x 960.
                    if (rawX >= screenWidth / 2) {
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(screenWidth - getWidth() - getX())
                                .start();
                    } else {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
                break;
        }
        // Only a view resting on an edge while not dragging reaches super.onTouchEvent. In every
        // other case the event is consumed here.
        return !isAtEdge() || super.onTouchEvent(event);
    }

}
