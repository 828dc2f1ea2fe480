// Stand-in for SendMessageToDD of the DingTalk share SDK (vendor jar, not served; works only
// through the installed DingTalk app): a share request.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendMessageToDD {

    private SendMessageToDD() {
    }

    public static class Req {
        public DDMediaMessage mMediaMessage;
    }
}
