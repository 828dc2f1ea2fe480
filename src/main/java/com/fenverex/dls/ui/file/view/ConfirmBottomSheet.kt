/*
 * A bottom sheet that asks the user to confirm or cancel and reports the choice through two
 * optional callbacks. The caller gets an instance from create and sets the callbacks before
 * showing it. onCreate applies the sheet style, and onCreateView inflates the layout and wires the
 * two text views to the click handlers.
 */
package com.fenverex.dls.ui.file.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmBottomSheet : BottomSheetDialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_MyApp_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout to use as dialog or embedded fragment
        val view = inflater.inflate(R.layout.bottom_confirm_delete, container, false)
        bindViews(view)
        return view
    }

    /**
     * The sheet is dismissed first, then the confirm callback gets an empty string; if no callback
     * was set, the tap only dismisses.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirm?.invoke("")
    }

    /**
     * Here the order is reversed: the cancel callback runs before the sheet is dismissed.
     */
    private fun onCancelClick(view: View) {
        onCancel?.invoke("")
        dismiss()
    }

    private fun bindViews(view: View) {
        val confirmView = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        val cancelView = view.findViewById<AppCompatTextView>(R.id.tv_cancel)

        confirmView.setOnClickListener(this::onConfirmClick)
        cancelView.setOnClickListener(this::onCancelClick)
    }


    /**
     * Callbacks live only in these fields and are not in the fragment's arguments or saved state,
     * so an instance the system recreates starts with both null.
     */
    private var onConfirm: ((String) -> Unit)? = null
    private var onCancel: ((String) -> Unit)? = null


    fun setOnConfirmListener(cb: (String) -> Unit) {
        this.onConfirm = cb
    }
    fun setOnCancelListener(cb: (String) -> Unit) {
        this.onCancel = cb
    }

    companion object {
        fun create(

        ): ConfirmBottomSheet {
            return ConfirmBottomSheet()
        }
    }


}
