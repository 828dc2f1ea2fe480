package com.fenverex.dls.p5;

import android.view.View;

/** Taps a list row through a view shown in it. */
final class Views {
    private Views() {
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
