/*
 * Typed access to one private SharedPreferences file. putPreference stores a value by its runtime
 * type and getPreference reads it back by the default's type. The device-id, login-flag and alias
 * helpers are built on those two methods.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The app's key/value settings, kept in one SharedPreferences file of the application that
 * ActivityTracker registered at start. A value is read back with the type of the default given.
 */
public final class PreferenceStore {

    public static final String FILE_NAME = "app_preferences";

    static final String KEY_DEVICE_ID = "DEVICE_ID";
    static final String KEY_LOGIN_FLAG = "LOGIN_FLAG";
    static final String KEY_JPUSH_ALIAS = "JPUSH_ALIAS";

    private PreferenceStore() {
    }

    static SharedPreferences prefs() {
        Context context = ActivityTracker.Companion.getApplication();
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key. Types other than Boolean, Integer, Long and Float are stored
     * with toString(), so a Double 1.5 can only be read back as the string "1.5".
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    /**
     * The default must match how the key was stored: storing 5L and then reading with a default of
     * 0 calls getInt on a long, which SharedPreferences rejects with a ClassCastException. A null
     * default reads the key as a string with a null fallback.
     */
    public static Object getPreference(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** A random id made on first use and kept, sent as the request's access-session. */
    public static String getOrCreateDeviceId() {
        String id = (String) getPreference(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its dashes removed gives 32 hex characters; it is stored here and
            // returned by later calls.
            id = UUID.randomUUID().toString().replace("-", "");
            putPreference(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static void setLoginFlag(boolean flag) {
        putPreference(KEY_LOGIN_FLAG, flag);
    }

    public static String getJpushAlias() {
        return (String) getPreference(KEY_JPUSH_ALIAS, "");
    }
}
