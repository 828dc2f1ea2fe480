// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore, not served): the privacy switch for
// JPush's data collection. Nothing is collected here, whichever way it is set.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean enable) {
    }
}
