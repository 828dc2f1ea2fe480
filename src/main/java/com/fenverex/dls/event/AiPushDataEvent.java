package com.fenverex.dls.event;

/**
 * One message pushed by the server-sent event stream: its data and event type.
 */
public class AiPushDataEvent {
    private final String data;
    private final String type;

    public AiPushDataEvent(String data, String type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
