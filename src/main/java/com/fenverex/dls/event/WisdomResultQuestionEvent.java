/*
 * Carries one public boolean, show, set by its only constructor.
 */
package com.fenverex.dls.event;

public class WisdomResultQuestionEvent {
    public boolean show;

    public WisdomResultQuestionEvent(boolean show) {
        this.show = show;
    }
}
