package app.util2;

import android.view.View;

/** View helpers of the chat list. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view's top-left corner on the screen: {x, y}. */
    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
