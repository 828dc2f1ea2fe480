package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The share panel's dialog (ContractModelActivity, LawModelActivity): a plain dialog in the given
 * theme; the caller sets the content view.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
