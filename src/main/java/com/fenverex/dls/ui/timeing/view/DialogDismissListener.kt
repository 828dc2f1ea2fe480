/*
 * Dialog button click handler that only closes the dialog it belongs to, doing nothing when the
 * dialog is null.
 */
package com.fenverex.dls.ui.timeing.view

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
