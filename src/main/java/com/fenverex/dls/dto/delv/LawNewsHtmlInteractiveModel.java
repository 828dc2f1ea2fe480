package com.fenverex.dls.dto.delv;

/**
 * A message from an article page's script: the event name and its data as Gson parsed it.
 */
public class LawNewsHtmlInteractiveModel {

    private String event;
    private Object data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
