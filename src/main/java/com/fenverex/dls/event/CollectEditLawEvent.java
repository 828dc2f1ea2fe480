/*
 * Pairs a string id with an isCollect flag stored as a String, not a boolean.
 */
package com.fenverex.dls.event;

public class CollectEditLawEvent {
    public String id;
    public String isCollect;

    public CollectEditLawEvent(String id, String isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }
}
