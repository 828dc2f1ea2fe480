package com.fenverex.dls.dto;

/**
 * Posted when a message was sent to a lawyer, so the conversation list shows it.
 */
public class AskSendEvent {

    private String userID;
    private String content;
    private String time;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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
}
