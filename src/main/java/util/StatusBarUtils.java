package util;

import android.content.Context;

/** The height of the system status bar, for views that sit below it. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The status bar's height in pixels; 0 if the system does not say. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
