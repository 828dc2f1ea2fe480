// Stand-in for V2TIMUserFullInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served;
// native code and Tencent's servers): the profile fields the app sets for itself.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickname;
    private String faceUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
