// Stand-in for V2TIMConversationManager of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not
// served; native code and Tencent's servers): pages through the session's conversations, latest
// first (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds conversations from V2TIMManager.store and uses nextSeq as a plain list offset; because
 * every unread count is 0 here, a filter asking for unread conversations always gives an empty
 * page.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (V2TIMManager.store) {
            for (Map.Entry<String, List<V2TIMMessage>> e : V2TIMManager.store.entrySet()) {
                List<V2TIMMessage> messages = e.getValue();
                V2TIMConversation conversation = new V2TIMConversation(e.getKey(), messages.get(messages.size() - 1));
                boolean typeMatches = filter.conversationType == 0
                        || filter.conversationType == V2TIMConversation.V2TIM_C2C;
                if (typeMatches && (!filter.hasUnreadCount || conversation.getUnreadCount() > 0)) {
                    all.add(conversation);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.getLastMessage().getTimestamp(), a.getLastMessage().getTimestamp()));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        V2TIMConversationResult result = new V2TIMConversationResult(to, to >= all.size(), page);
        V2TIMManager.post(() -> callback.onSuccess(result));
    }
}
