package app.util2;

import android.os.SystemClock;

/** Lets a click through only when the last one let through was at least a second ago. */
public final class ClickThrottle {

    static final long MIN_INTERVAL_MS = 1000L;

    private static long lastClickTime = -MIN_INTERVAL_MS;

    private ClickThrottle() {
    }

    public static synchronized boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
