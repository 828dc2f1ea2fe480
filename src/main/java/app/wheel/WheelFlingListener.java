/*
 * Feeds GestureDetector flings to a WheelView so the wheel scrolls by the fling speed.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Only vertical velocity is passed, so horizontal flings are ignored; returning true tells
        // the detector the fling was handled.
        wheelView.scrollBy(velocityY);
        return true;
    }
}
