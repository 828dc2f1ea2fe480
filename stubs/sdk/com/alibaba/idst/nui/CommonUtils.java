// Stand-in for CommonUtils of the Alibaba NUI speech SDK (vendor AAR, not served; native code and
// Alibaba Cloud's servers). There are no speech model assets to copy, so copying fails.
package com.alibaba.idst.nui;

import android.content.Context;

public class CommonUtils {

    public static boolean copyAssetsData(Context context) {
        return false;
    }

    public static String getModelPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/asr_my";
    }
}
