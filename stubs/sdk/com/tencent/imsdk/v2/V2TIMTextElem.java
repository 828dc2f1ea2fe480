// Stand-in for V2TIMTextElem of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served;
// native code and Tencent's servers).
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
