/*
 * Runs WheelView work on the handler's looper for the timer tasks: 1000 redraws, 2000 calls
 * smoothScroll with FLING (sent by FlingTask), and 3000 reports the selected item (sent by
 * ScrollTask). Other codes are ignored.
 */
package ui.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                wheelView.onItemSelected();
                break;
        }

    }
}
