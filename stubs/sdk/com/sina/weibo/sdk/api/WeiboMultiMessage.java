// Stand-in for WeiboMultiMessage of the Weibo SDK (com.sina.weibo.sdk; works only through the
// installed Weibo app and Sina's servers): a post to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public WebpageObject mediaObject;
    public ImageObject imageObject;
}
