// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android; pays through Alipay's app and
// servers). Nothing is paid here: every order comes back unpaid (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return unavailable();
    }

    static Map<String, String> unavailable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
