// Stand-in for IWXAPIEventHandler of the WeChat open SDK (com.tencent.mm.opensdk; works only
// through the installed WeChat app and Tencent's servers): receives requests and answers from the
// WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
