/*
 * Reuses one static Toast: the first call creates it with the given context, and later calls only
 * replace its text and show it again.
 */
package app.util2;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtils2 {
    public static Toast toast;
    public static void showToast(Context context, CharSequence text) {
        if (null == toast) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
