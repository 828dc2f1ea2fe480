// Stand-in for SendAuth of the DingTalk share SDK (vendor jar, not served; works only through the
// installed DingTalk app): sign-in with DingTalk.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req {
        public String scope;
        public String state;

        /** The lowest DingTalk support level that understands this request. */
        public int getSupportVersion() {
            return 1;
        }
    }
}
