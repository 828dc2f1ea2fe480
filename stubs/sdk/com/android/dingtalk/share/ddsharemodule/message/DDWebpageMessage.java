// Stand-in for DDWebpageMessage of the DingTalk share SDK (vendor jar, not served; works only
// through the installed DingTalk app): a web page to share.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage {
    public String mUrl;
}
