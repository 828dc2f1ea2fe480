/*
 * Timer step that scrolls the wheel by a set offset and eases as it goes. velocity holds the
 * offset still to travel. Each run moves a tenth of it, at least 1 in its direction, subtracts
 * that and sends 1000 to redraw. Once the remainder is within 1, it sends 3000 to report the
 * selected item. Example: 25 moves 2 per run down to 9, then 1 per run until 1 remains.
 */
package ui.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {
    public final WheelView wheelView;
    // Integer.MAX_VALUE until the initial offset has been taken over
    public int velocity;
    public int initialVelocity;
    public int step = 0;

    public ScrollTask(WheelView wheelView, int velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }

        step = (int) ((float) velocity * 0.1F);
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Without looping, a step that reaches or passes either end is undone, and the
                // scroll ends at once with 3000.
                if ((float) wheelView.getTotalScrollY() <= top || (float) wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);
            velocity -= step;
        }
    }
}
