// Stand-in for V2TIMUserInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served;
// native code and Tencent's servers).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID = "";

    public String getUserID() {
        return userID;
    }
}
