// Stand-in for V2TIMMessageListGetOption of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not
// served; native code and Tencent's servers): which page of a conversation's history to get.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;

    int getType;
    V2TIMMessage lastMsg;
    int count;
    String userID;

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
