package com.fenverex.dls.event;

/**
 * Files sent back from the WeChat mini program for an AI page: type names the page, data is the
 * files as JSON.
 */
public class AiWeiUploadEvent {
    private final String type;
    private final String data;

    public AiWeiUploadEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
