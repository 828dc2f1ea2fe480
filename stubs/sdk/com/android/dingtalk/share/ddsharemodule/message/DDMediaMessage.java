// Stand-in for DDMediaMessage of the DingTalk share SDK (vendor jar, not served; works only
// through the installed DingTalk app): what a share shows in DingTalk.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {
    public Object mMediaObject;
    public String mTitle;
    public String mContent;
    public String mThumbUrl;
    public byte[] mThumbData;
}
