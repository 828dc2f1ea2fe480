/*
 * Shows a two-option bottom sheet that can't be dragged, marks the current option and reports the
 * user's pick. newInstance puts the starting option and a text in the arguments, and onCreate
 * reads them. onCreateView inflates the binding before refreshOptions marks one row and attaches
 * the click handlers. A tap stores 1 or 2, dismisses the sheet and then passes the value to the
 * callback from setListener, so that callback must be set before the user taps.
 */
package com.fenverex.dls.ui.my.view.fission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BottomActionSheet
import app.ui.binding.FissionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ChoiceBottomSheet : BottomActionSheet() {

    private var binding: FissionBinding? = null
    private var selectedOption: Int? = null
    private var extraText: String? = null

    private var listener: ((Int?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With dragging turned off, swiping the sheet down doesn't dismiss it.
        dialog.behavior.isDraggable = false
        return dialog
    }

    private fun refreshOptions() {
        // Only 2 marks option two; any other value, such as the 0 getInt returns when the key is
        // absent, marks option one. INVISIBLE keeps the marker's space, so the rows don't shift.
        if (selectedOption == 2) {
            binding?.optionOneSelected?.visibility = View.INVISIBLE
            binding?.optionTwoSelected?.visibility = View.VISIBLE
        } else {
            binding?.optionOneSelected?.visibility = View.VISIBLE
            binding?.optionTwoSelected?.visibility = View.INVISIBLE
        }
        binding?.optionOne?.setOnClickListener(this::onOptionOneClick)
        binding?.optionTwo?.setOnClickListener(this::onOptionTwoClick)
    }


    fun setListener(listener: (Int?) -> Unit) {
        this.listener = listener
    }

    fun onOptionOneClick(view: View) {
        selectedOption = 1
        dismiss()
        // Dismiss runs first, and the listener still gets the value because it is held in the
        // field.
        this.listener?.invoke(selectedOption)
    }

    fun onOptionTwoClick(view: View) {
        selectedOption = 2
        dismiss()
        this.listener?.invoke(selectedOption)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A value that is already set is kept rather than replaced by the argument.
            if (selectedOption == null) {
                selectedOption = it.getInt(ARG_PARAM1)
            }
            extraText = it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FissionBinding.inflate(inflater)
        refreshOptions()
        return binding?.root
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        fun newInstance(option: Int, param2: String) =
            ChoiceBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, option)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
