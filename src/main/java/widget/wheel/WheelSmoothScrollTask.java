/*
 * A timer task that eases a WheelView's total scroll by a fixed amount. Each run moves the scroll
 * by a tenth of what is left, at least 1, posts message 1000 to the view's handler, and takes the
 * step off the amount left. When at most 1 is left, or a wheel that does not loop would reach its
 * first or last item, it cancels the scheduled work and posts 3000.
 */
package widget.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelSmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final int initialVelocity;
    /**
     * Integer.MAX_VALUE marks a value that has not been set yet; the first run replaces it with
     * initialVelocity.
     */
    public int velocity = Integer.MAX_VALUE;
    public int step = 0;

    public WheelSmoothScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }

        // With 57 left the step is 5; any amount under 10 truncates to 0, and that is replaced by
        // -1 or 1 so the wheel keeps moving.
        step = (int) (velocity * 0.1f);

        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // This is checked before the move, so a remainder of 1 or -1 is never scrolled.
        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())
                    * itemHeight;
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                // Takes back this run's step, so the wheel stops just inside the bound it reached.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        wheelView.getHandler().sendEmptyMessage(1000);
        // Subtracting the applied step keeps this equal to the amount still to scroll: 57, then
        // 52, then 47.
        velocity = velocity - step;
    }
}
