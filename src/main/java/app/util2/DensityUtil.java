/*
 * Converts dp and sp to pixels and reads the screen size from a context's display metrics, falling
 * back to the system metrics when the context is null.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixels and the screen's size, from the given context's display metrics (the system's
 * when no context is given).
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * System metrics follow the device display, not any resource configuration of the app.
     */
    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp, Context context) {
        // Rounded to the nearest pixel: 3 dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float spToPx(float sp, Context context) {
        // Left unrounded, because text sizes take fractional pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }
}
