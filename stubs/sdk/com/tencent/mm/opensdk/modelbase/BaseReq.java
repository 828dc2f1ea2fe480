// Stand-in for BaseReq of the WeChat open SDK (com.tencent.mm.opensdk; works only through the
// installed WeChat app and Tencent's servers): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
