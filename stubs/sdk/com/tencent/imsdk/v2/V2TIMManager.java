// Stand-in for V2TIMManager of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served; native
// code and Tencent's servers). There is no IM server: the messages this app sends are kept in
// memory for the session, per other user, and make up the conversation list and the history.
// Sending succeeds and hands the message to the callback; no message ever arrives from another
// user.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();

    /** Messages per other user, oldest first. The self user has no id, as nobody logs in. */
    static final Map<String, List<V2TIMMessage>> store = new LinkedHashMap<>();
    static final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final String SELF = "";

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (callback != null) main.post(callback::onSuccess);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(UUID.randomUUID().toString(), SELF, userID, text, null), callback);
    }

    public String sendC2CCustomMessage(byte[] data, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(UUID.randomUUID().toString(), SELF, userID, null, data), callback);
    }

    private static String send(V2TIMMessage message, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (store) {
            List<V2TIMMessage> list = store.get(message.getUserID());
            if (list == null) {
                list = new ArrayList<>();
                store.put(message.getUserID(), list);
            }
            list.add(message);
        }
        if (callback != null) main.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    static void post(Runnable runnable) {
        main.post(runnable);
    }
}
