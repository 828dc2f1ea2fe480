package share;

import android.app.Activity;

/** The system share of a file or text; see ShareIntent. */
public final class ShareBuilder {

    private ShareBuilder() {
    }

    public static class ShareIntentBuilder extends ShareIntent.Builder {
        public ShareIntentBuilder(Activity activity) {
            super(activity);
        }
    }
}
