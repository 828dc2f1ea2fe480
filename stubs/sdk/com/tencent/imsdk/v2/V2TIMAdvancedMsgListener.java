// Stand-in for V2TIMAdvancedMsgListener of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not
// served; native code and Tencent's servers): told of messages received from other users, which
// never arrive here (there is no server).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
