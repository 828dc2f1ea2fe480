// Stand-in for V2TIMMessageManager of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served;
// native code and Tencent's servers): the history of one conversation of the session, newest first,
// in pages before a given message (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.store) {
            List<V2TIMMessage> all = V2TIMManager.store.get(option.userID);
            if (all != null) {
                int end = option.lastMsg == null ? all.size() : all.indexOf(option.lastMsg);
                if (end < 0) end = 0;
                for (int i = end - 1; i >= 0 && page.size() < option.count; i--) {
                    page.add(all.get(i));
                }
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
