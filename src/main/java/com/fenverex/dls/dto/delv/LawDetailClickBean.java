package com.fenverex.dls.dto.delv;

/**
 * A click in the law detail page: the event name, the law it names and the clicked text.
 */
public class LawDetailClickBean {

    private String event;
    private String lawId;
    private String text;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
