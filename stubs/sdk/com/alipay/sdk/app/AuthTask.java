// Stand-in for Alipay's AuthTask (com.alipay.sdk:alipaysdk-android; authorises through Alipay's app
// and servers). No authorisation is given here: resultStatus 4000 with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.unavailable();
    }
}
