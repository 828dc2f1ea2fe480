// Stand-in for TalkingData analytics (vendor jar, not served; reports to TalkingData's servers).
// Nothing is recorded or sent.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TalkingDataSDK {

    public static void setConfigurationDisable(int flags) {
    }

    public static void initSDK(Context context, String appId, String channel, String custom) {
    }

    public static void onEvent(Context context, String eventId, double value, Map map) {
    }
}
