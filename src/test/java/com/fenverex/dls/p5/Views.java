package com.fenverex.dls.p5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds shown text in a screen's view tree. */
final class Views {
    private Views() {
    }

    /** The first TextView whose text is exactly the given one; null if none. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable ancestor of the view (a list row). */
    static void clickRow(View v) {
        View row = v;
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        (row == null ? v : row).performClick();
    }
}
