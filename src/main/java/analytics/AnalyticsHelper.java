package analytics;

import android.content.Context;

/**
 * Start-up of the app's usage statistics, run by MyApplication once the user has agreed to the
 * privacy policy. The app collects none, so nothing is started.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void setDebug(boolean enabled) {
    }

    public static void init(Context appContext) {
    }
}
