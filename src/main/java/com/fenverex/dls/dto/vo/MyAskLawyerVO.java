/*
 * Flat holder for one row of the lawyer conversation list, with no BaseVO parent. All text fields
 * stay null until set, and nothing checks them.
 */
package com.fenverex.dls.dto.vo;

/**
 * A conversation with a lawyer in the user's list: who, the last message and its time, and the unread count.
 */
public class MyAskLawyerVO {

    /**
     * userId and conversationID are separate keys; nothing here ties one to the other or requires
     * either to be set.
     */
    private String userId;
    private String conversationID;
    private String name;
    private String photo;
    private String content;
    /**
     * time is kept as text, not a timestamp, so ordering rows by it needs parsing first.
     */
    private String time;
    /**
     * count starts at 0, and nothing stops a negative value, so code showing a badge should treat
     * 0 or less as none.
     */
    private int count;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
