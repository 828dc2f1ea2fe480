// Stand-in for IDDShareApi of the DingTalk share SDK (vendor jar, not served; works only through
// the installed DingTalk app): the app's handle on the DingTalk app.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    int getDDSupportAPI();

    boolean sendReq(SendAuth.Req req);

    boolean sendReq(SendMessageToDD.Req req);
}
