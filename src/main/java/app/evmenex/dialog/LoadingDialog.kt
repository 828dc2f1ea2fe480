/*
 * A dialog in the loading_dialog style showing view_loading. It also holds a second LoadingDialog
 * in dialog, which showDialog creates once and shows and dismissDialog hides.
 */
package app.evmenex.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.fenverex.dls.R

class LoadingDialog(context: Context, isShow: Boolean) :
    Dialog(context, R.style.loading_dialog) {
    var dialog: LoadingDialog? = null
    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showDialog(context: Context, isShow: Boolean) {
        // Nothing is shown over an Activity that is already finishing.
        if (context is Activity && context.isFinishing) {
            return
        }
        // The inner dialog is created once, and later calls reuse it whatever context they pass.
        if (dialog == null) {
            dialog = LoadingDialog(context, isShow)
        }
        dialog?.show()
    }

    init {
        setContentView(R.layout.view_loading)
    }
}
