/*
 * Holds an event string and a data object whose only field is a type string.
 */
package com.fenverex.dls.dto;

/**
 * html 点击交互接收bean
 */
public class HtmlActionBean {

    private HtmlActionBodyBean data;
    private String event;

    public HtmlActionBodyBean getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public void setData(HtmlActionBodyBean data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Not a static class, so an instance can only be created through an enclosing HtmlActionBean,
     * for example outer.new HtmlActionBodyBean().
     */
    public class HtmlActionBodyBean {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
