/*
 * Carries no data; its explicit no-argument constructor does nothing beyond the defaults.
 */
package com.fenverex.dls.event;

public class ShowNewUserDialogEvent {
    public ShowNewUserDialogEvent() {
    }
}
