// Stand-in for WebpageObject of the Weibo SDK (com.sina.weibo.sdk; works only through the
// installed Weibo app and Sina's servers): a web page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;
}
