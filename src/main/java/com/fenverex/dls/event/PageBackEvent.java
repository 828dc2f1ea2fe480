package com.fenverex.dls.event;

/**
 * Posted when a page closes back to the AI home; name tells which tab to show ("law" or other).
 */
public class PageBackEvent {
    private final String name;

    public PageBackEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
