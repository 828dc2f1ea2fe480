package app.util3;

import android.app.Activity;
import android.view.View;

import popup.ActionSheet;

/**
 * The "not interested" popup of a viewpoint row: lists the reasons by the row's close icon and
 * hands the picked reason's text to the callback.
 */
public class SharePopup {
    /** Gets the text of the picked reason. */
    public interface Callback {
        void onReason(String reason);
    }

    private final ActionSheet sheet;
    private Callback callback;

    public SharePopup(Activity activity) {
        sheet = new ActionSheet(activity);
        sheet.setOnSelectListener(index -> {
            if (callback != null) {
                callback.onReason(ActionSheet.REASONS[index]);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(View anchor) {
        sheet.show(anchor);
    }
}
