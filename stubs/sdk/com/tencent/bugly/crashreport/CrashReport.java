// Stand-in for Bugly's CrashReport (native code, reports to Tencent's servers). Crashes are not
// collected here.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
