/*
 * Wraps android.util.Log: most methods log at debug, info, warn or error level under TAG, and the
 * overloads taking a tag use that tag instead.
 */
package log;

import android.util.Log;

/**
 * The app's log helper: every message goes to android.util.Log under one tag, or under the
 * caller's tag where one is given.
 */
public final class Logger {

    /**
     * Tag shared by every method without a tag parameter; filtering logcat on it shows all of
     * their output.
     */
    public static final String TAG = "dls";

    private Logger() {
    }

    /**
     * String.valueOf turns a null message into "null", so Log never receives a null text.
     */
    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void log(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void f(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void print(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void record(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void warn(Object msg) {
        Log.w(TAG, text(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void error(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void error(String tag, Object msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    /**
     * Unlike the other methods, msg goes to Log unconverted, so a null msg is passed straight
     * through.
     */
    public static void logThrowable(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
