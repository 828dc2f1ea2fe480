/*
 * Pairs a string id with an isCollect flag stored as a String, not a boolean.
 */
package com.fenverex.dls.event;

public class CollectEditPointEvent {
    public String id;
    public String isCollect;

    public CollectEditPointEvent(String id, String isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }
}
