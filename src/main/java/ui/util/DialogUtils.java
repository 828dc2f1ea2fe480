/*
 * Builds and shows modal alert dialogs with optional positive and negative buttons.
 * showAlertDialog takes a builder from createConfirmBuilder, adds the title and message, and shows
 * a dialog that neither an outside touch nor the back key can dismiss, so the user closes it
 * through its buttons.
 */
package ui.util;

import log.Logger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public abstract class DialogUtils {
    public static AlertDialog.Builder createConfirmBuilder(Context context, String title,
                                                           String dismissText,
                                                           DialogInterface.OnClickListener dismissListener,
                                                           String confirmText,
                                                           DialogInterface.OnClickListener confirmListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Each button is added only when its text is non-empty and its listener is non-null; with
        // neither pair, the dialog has no buttons.
        if (!TextUtils.isEmpty(confirmText) && confirmListener != null) {
            builder.setPositiveButton(confirmText, confirmListener);
        }
        if (!TextUtils.isEmpty(dismissText) && dismissListener != null) {
            builder.setNegativeButton(dismissText, dismissListener);
        }
        return builder;
    }

    public static Dialog showAlertDialog(Context context, String title, String msg,
                                         String dismissText,
                                         DialogInterface.OnClickListener dismissListener,
                                         String confirmText,
                                         DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = createConfirmBuilder(context, title, dismissText,
                dismissListener,
                confirmText,
                confirmListener);
        builder.setTitle(title);
        builder.setMessage(msg);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes both its down and up events, so back
                // never cancels the dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // A failure to show is logged rather than thrown, and the dialog is still returned even
        // though it is not shown.
        try {
            dialog.show();
        } catch (Throwable throwable) {
            Logger.logThrowable("mspl", "showDialog ", throwable);
        }
        return dialog;
    }
}
