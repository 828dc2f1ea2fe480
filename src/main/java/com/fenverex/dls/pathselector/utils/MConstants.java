package com.fenverex.dls.pathselector.utils;

/** Settings of the file picker (app.picker.FilePicker). */
public final class MConstants {
    private MConstants() {
    }

    /** How the picker orders a folder's entries (folders always come first). */
    public enum SortRules {
        SORT_NAME_ASC
    }
}
