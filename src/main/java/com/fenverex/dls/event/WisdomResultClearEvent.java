/*
 * Holds two ints; the one-argument constructor leaves selectType at 0, indistinguishable from an
 * explicit 0.
 */
package com.fenverex.dls.event;

public class WisdomResultClearEvent {
    public int type;
    public int selectType;

    public WisdomResultClearEvent(int type) {
        this.type = type;
    }

    public WisdomResultClearEvent(int type, int selectType) {
        this.type = type;
        this.selectType = selectType;
    }
}
