/*
 * Reads facts about the running package from PackageManager: version code and version name from
 * its package info, and the integer CHANNEL meta-data value returned as a string. The version and
 * channel getters return a fixed default instead of failing.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenverex.dls.MyApplication;

import log.Logger;

public abstract class AppInfoUtils {

    /**
     * Returns null instead of throwing when the lookup fails. Flag 0 requests no optional
     * sections.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo2(context);
        return pi != null ? pi.versionCode : 1;
    }

    public static String getVersionName() {
        PackageInfo pi = getPackageInfo2(MyApplication.instance);
        return pi != null ? pi.versionName : "1.0";
    }

    public static String getChannel(){
        try {
            ApplicationInfo appInfo = MyApplication.instance.getPackageManager().getApplicationInfo(MyApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for an absent key. A null metaData bundle throws here and ends
            // in the catch, which gives the fixed default.
            int channel = appInfo.metaData.getInt("CHANNEL");
            Integer value = Integer.valueOf(channel);
            return String.valueOf(value);
        } catch (Exception e) {
            Logger.d("channe Exception " + e.getMessage());
        }
        return "100000";
    }

}
