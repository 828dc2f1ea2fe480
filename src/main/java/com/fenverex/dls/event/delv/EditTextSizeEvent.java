/*
 * Carries one int fontSize, stored as given with no range check.
 */
package com.fenverex.dls.event.delv;

public class EditTextSizeEvent {
    public  int fontSize;

    public EditTextSizeEvent(int fontSize) {
        this.fontSize = fontSize;
    }
}
