/*
 * Forwards named analytics events to TalkingDataSDK.onEvent, either without parameters or with a
 * single key/value pair in a map.
 */
package app.util2;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

public abstract class EventTracker {

    /**
     * 不带参数的事件统计
     * @param context
     * @param event
     * @param class_name
     */
    public static void trackEvent(Context context, String event, String class_name) {
        sendEvent(context, event, class_name, null);
    }

    /**
     * An alias of trackEvent. The label fills the class_name slot.
     */
    public static void onEvent(Context context, String event, String label) {
        trackEvent(context, event, label);
    }

    /**
     * 带参数的事件统计
     * @param context
     * @param event
     * @param class_name
     */
    public static void trackEventWithParam(Context context, String event, String class_name, String key, String value) {
        //使用Map
        Map<String, String> map = new HashMap<String, String>();
        // The map always holds exactly one entry. HashMap also accepts null for the key or the
        // value.
        map.put(key, value);
        sendEvent(context, event, class_name, map);
    }

    public static void sendEvent(Context context, String event, String class_name, Map map) {
        // Only context, event and map reach the SDK. class_name is not passed on, and the numeric
        // argument is always 0.
        TalkingDataSDK.onEvent(context, event, 0, map);
    }
}
