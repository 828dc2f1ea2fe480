/*
 * Timer step that animates a fling of the wheel. On the first run the start velocity is clamped to
 * ±2000. Each run moves totalScrollY by velocity/100, decays velocity by 20 toward zero and sends
 * 1000 to redraw. Once |velocity| ≤ 20 it calls cancelFuture and sends 2000 to start the smooth
 * scroll. Example: 3500 is clamped to 2000 and moves 20, then 1980 moves 19, and so on.
 */
package ui.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float startVelocity;
    // Sentinel: the starting velocity has not been taken over yet
    public float velocity = 2.14748365E9F;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.startVelocity = velocity;
    }

    @Override
    public final void run() {
        if (velocity == 2.14748365E9F) {
            if (Math.abs(startVelocity) > 2000.0F) {
                velocity = 2000.0F * (startVelocity > 0.0F ? 1 : -1);
            } else {
                velocity = startVelocity;
            }
        }

        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            int velocityY = (int) (velocity / 100.0F);
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - velocityY);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Without looping, coming within a quarter item of an end moves that bound to the
                // position before this step. Reaching a bound snaps to it and sets velocity to
                // ±40. The decay then leaves ±20, which stops the fling on the next run.
                if ((float) wheelView.getTotalScrollY() - itemHeight * 0.25D < top) {
                    top = wheelView.getTotalScrollY() + velocityY;
                } else if ((float) wheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) {
                    bottom = wheelView.getTotalScrollY() + velocityY;
                }

                if (wheelView.getTotalScrollY() <= top) {
                    velocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    velocity = -40.0F;
                }
            }

            if (velocity < 0.0F) {
                velocity += 20.0F;
            } else {
                velocity -= 20.0F;
            }

            wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
