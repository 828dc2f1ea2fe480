/*
 * Bottom sheet base styled with BottomSheetThemeInfo that disables dragging on its dialog and
 * dismisses an assigned loading dialog when its view goes away.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import app.evmenex.dialog.LoadingDialog
import com.fenverex.dls.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomInfoSheet : BottomSheetDialogFragment() {
    @JvmField
    var loadingHelper: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetThemeInfo
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.isDraggable = false
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
        loadingHelper?.dismissDialog()
    }

    /**
     * Does nothing while loadingHelper is null, which this class never changes; requireContext
     * throws when the fragment is detached.
     */
    fun showLoading() {
        loadingHelper?.showDialog(requireContext(), false)
    }

    fun dismissLoading() {
        loadingHelper?.dismissDialog()
    }
}
