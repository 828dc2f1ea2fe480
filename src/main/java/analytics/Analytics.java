package analytics;

import android.app.Application;

import com.tendcloud.tenddata.TalkingDataSDK;

import app.util2.ActivityTracker;

/**
 * Single usage events (a purchase, a registration, a page opened), reported through TalkingData
 * with the application that ActivityTracker was started with; before that nothing is reported.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void track(String event) {
        report(event);
    }

    public static void trackEvent(String event) {
        report(event);
    }

    public static void trackPage(String page) {
        report(page);
    }

    private static void report(String eventId) {
        Application app = ActivityTracker.Companion.getApplication();
        if (app != null) {
            TalkingDataSDK.onEvent(app, eventId, 0, null);
        }
    }
}
