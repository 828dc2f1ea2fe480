// Stand-in for WXWebpageObject of the WeChat open SDK (com.tencent.mm.opensdk; works only through
// the installed WeChat app and Tencent's servers): a web page to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
