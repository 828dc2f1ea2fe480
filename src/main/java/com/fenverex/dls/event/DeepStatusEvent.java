package com.fenverex.dls.event;

/**
 * Posted when deep thinking is switched on or off.
 */
public class DeepStatusEvent {
    private final boolean status;

    public DeepStatusEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
