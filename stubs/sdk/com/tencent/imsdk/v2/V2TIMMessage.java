// Stand-in for V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served; native
// code and Tencent's servers): a one-to-one message with a text or custom element.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    final String msgID;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final String sender;
    private final String userID;
    private final long timestamp;

    V2TIMMessage(String msgID, String sender, String userID, String text, byte[] data) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.elemType = text != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = text != null ? new V2TIMTextElem(text) : null;
        this.customElem = data != null ? new V2TIMCustomElem(data) : null;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** The sending user's id. */
    public String getSender() {
        return sender;
    }

    /** The other user of a one-to-one message. */
    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
