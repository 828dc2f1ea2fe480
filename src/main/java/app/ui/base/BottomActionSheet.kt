/*
 * Bottom sheet base that applies the BottomSheetThemeDialog style in onCreate and turns off
 * dragging on the dialog it creates. It also dismisses any loading dialog when its view is
 * destroyed.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evmenex.dialog.LoadingDialog
import com.fenverex.dls.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomActionSheet : BottomSheetDialogFragment() {
    @JvmField
    var loadingHelper: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetThemeDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With dragging off, the sheet cannot be swiped down.
        dialog.behavior.isDraggable = false
        return dialog;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingHelper?.dismissDialog()
    }

    fun getLoadingHelper(): LoadingDialog? {
        return loadingHelper
    }

    /**
     * loadingHelper is never assigned in this class, so this does nothing until it is set from
     * outside; requireContext throws if the fragment is detached.
     */
    fun showLoading() {
        loadingHelper?.showDialog(requireContext(), false)
    }

    fun dismissLoading() {
        loadingHelper?.dismissDialog()
    }
}
