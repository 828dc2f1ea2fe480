// Stand-in for DDImageMessage of the DingTalk share SDK (vendor jar, not served; works only
// through the installed DingTalk app): an image to share.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDImageMessage {
    public byte[] mImageData;
}
