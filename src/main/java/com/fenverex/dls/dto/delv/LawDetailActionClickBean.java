package com.fenverex.dls.dto.delv;

/**
 * A message from the law detail page's script: the event name and the related-document group it concerns.
 */
public class LawDetailActionClickBean {

    private String event;
    private RelatedModelsVO data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public RelatedModelsVO getData() {
        return data;
    }

    public void setData(RelatedModelsVO data) {
        this.data = data;
    }
}
