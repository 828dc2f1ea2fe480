// Stand-in for V2TIMConversationListFilter of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not
// served; native code and Tencent's servers).
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    int conversationType;
    boolean hasUnreadCount;

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }
}
