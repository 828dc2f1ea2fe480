/*
 * A timer task that plays a fling on a WheelView in steps. Each run moves the total scroll by a
 * hundredth of the current velocity, reduces the velocity by 20 toward zero, and posts message
 * 1000 to the view's handler. Once the speed is 20 or less, it cancels the scheduled work and
 * posts 2000 instead. A wheel that does not loop is held between its first and last item and sent
 * back inward at a speed of 40.
 */
package widget.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    /**
     * Integer.MAX_VALUE marks a velocity that has not been set yet; the first run replaces it.
     */
    public float currentVelocity = Integer.MAX_VALUE;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Caps the starting speed at 2000 and keeps its sign: -3500 becomes -2000, while 1500
            // stays 1500.
            if (Math.abs(initialVelocity) > 2000f) {
                currentVelocity = initialVelocity > 0 ? 2000f : -2000f;
            } else {
                currentVelocity = initialVelocity;
            }
        }
        // Starting from 2000 and losing 20 each run, the speed reaches 20 on the hundredth run,
        // which stops without moving.
        if (Math.abs(currentVelocity) >= 0f && Math.abs(currentVelocity) <= 20f) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Integer division by 100 means 2000 moves 20 units per run; below 100 the cast gives 0,
        // so the last runs only slow down.
        int velocity = (int) ((currentVelocity) / 100);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - velocity);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // These are the scroll offsets of the first and last item relative to the initial
            // position: initPosition 2, itemHeight 50 and 10 items give top -100 and bottom 350.
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound moves to the scroll value before this
            // run's step (total + velocity), so the check below puts the wheel back there.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + velocity;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + velocity;
            }
            if (wheelView.getTotalScrollY() <= top) {
                // Bounce: the clamped wheel gets 40 pointing inward, which decays to 20, and the
                // next run stops.
                currentVelocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40f;
            }
        }
        if (currentVelocity < 0.0f) {
            currentVelocity = currentVelocity + 20f;
        } else {
            currentVelocity = currentVelocity - 20f;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
