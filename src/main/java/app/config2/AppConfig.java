package app.config2;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.util2.ActivityTracker;

/**
 * App-wide settings: the preference key of the privacy consent given on the splash screen, the
 * city picked in the city selector (name and id), and the values the Weibo SDK is registered with.
 */
public final class AppConfig {

    public static String splashGuideKey = "SPLASH_GUIDE_AGREED";

    public static String defaultCity = "";

    public static String extraValue = "";

    static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    static final String BASE_URL = "https://service.example/api/";
    static final String DEFAULT_CHANNEL = "100000";

    private AppConfig() {
    }

    public static String getSplashGuideKey() {
        return splashGuideKey;
    }

    public static String getAppKey() {
        return WEIBO_APP_KEY;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /** The CHANNEL meta-data of the manifest, as AppInfoUtils reads it. */
    public static String getChannel() {
        Application app = ActivityTracker.Companion.getApplication();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return String.valueOf(info.metaData.getInt("CHANNEL"));
        } catch (Exception e) {
            return DEFAULT_CHANNEL;
        }
    }
}
