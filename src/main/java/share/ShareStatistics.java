package share;

import app.util2.ActivityTracker;
import app.util2.EventTracker;

/** Counts a share of a content item (its id and kind) with the app's analytics. */
public final class ShareStatistics {

    private ShareStatistics() {
    }

    public static void recordShare(String id, String type) {
        EventTracker.trackEventWithParam(ActivityTracker.Companion.getApplication(), "share", type, "id", String.valueOf(id));
    }

    public static void record(String id, String type) {
        recordShare(id, type);
    }

    public static void report(String id, String type) {
        recordShare(id, type);
    }
}
