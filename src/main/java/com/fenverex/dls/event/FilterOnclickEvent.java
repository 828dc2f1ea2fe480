/*
 * Stores the constructor's typeName argument unchanged in the public field type.
 */
package com.fenverex.dls.event;

public class FilterOnclickEvent {

    public String type;
    public FilterOnclickEvent(String typeName) {
        this.type = typeName;
    }
}
