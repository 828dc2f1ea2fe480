package analytics;

import android.content.Context;

/**
 * Start-up of the app's usage statistics, run by MyApplication once the user has agreed to the
 * privacy policy. No statistics service is linked into this build: it keeps the settings.
 */
public final class AnalyticsHelper {

    private static boolean debug;
    private static Context context;

    private AnalyticsHelper() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
