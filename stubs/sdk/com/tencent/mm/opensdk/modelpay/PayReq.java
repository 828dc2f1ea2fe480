// Stand-in for PayReq of the WeChat open SDK (com.tencent.mm.opensdk; works only through the
// installed WeChat app and Tencent's servers): a WeChat Pay order to hand to the WeChat app.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
