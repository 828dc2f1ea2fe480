/*
 * Wraps one public boolean, set by the constructor and still reassignable.
 */
package com.fenverex.dls.event;

public class AddQuestionEvent {
    public boolean type;

    public AddQuestionEvent(boolean type) {
        this.type = type;
    }
}
