/*
 * A bottom sheet that can't be dragged, with three text views wired as positive, negative and
 * cancel actions. Each tap dismisses the sheet first and then runs the matching callback, if one
 * was set. newInstance stores two strings in arguments, and onCreate copies them into title and
 * content. Callers register callbacks through the two setters. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.fenverex.dls.ui.my.userinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenverex.dls.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ThreeTextRowBinding

/**
 * A simple [Fragment] subclass.
 * Use the [InfoBottomSheetFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    var title: String? = null
    var content: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the parent class building a BottomSheetDialog; turning off dragging
        // stops swipe gestures from moving or hiding the sheet.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.isDraggable = false
        return dialog
    }

    /**
     * Callbacks live only in memory, not in arguments, so a fragment the system recreates starts
     * with both null and its taps only dismiss.
     */
    private var negativeListener: (() -> Unit)? = null

    private var positiveListener: (() -> Unit)? = null

    var binding: ThreeTextRowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("param1")
            content = it.getString("param2")
        }
        // setStyle must run before the dialog is created so that the theme reaches the dialog
        // built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent because the dialog attaches the returned root itself.
        binding = ThreeTextRowBinding.inflate(inflater)

        bindClickListeners()
        return binding?.root
    }

    private fun bindClickListeners() {
        binding?.let {
            // extraText runs the positive callback, labelText the negative one, and valueText only
            // closes the sheet.
            it.extraText.setOnClickListener(this::onPositiveClick)
            it.labelText.setOnClickListener(this::onNegativeClick)
            it.valueText.setOnClickListener(this::onCancelClick)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onPositiveClick(view: View?) {
        // The sheet is dismissed before the callback runs, so a callback that opens new UI does
        // not stack it under this sheet.
        dismiss()
        positiveListener?.invoke()
    }

    private fun onNegativeClick(view: View?) {
        dismiss()
        negativeListener?.invoke()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * 设置否定点击监听。
     */
    fun setNegativeListener(negativeListener: () -> Unit) {
        this.negativeListener = negativeListener
    }

    /**
     * 设置确定点击监听。
     */
    fun setPositiveListener(positiveListener: () -> Unit) {
        this.positiveListener = positiveListener
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment InfoBottomSheetFragment.
         */
        fun newInstance(param1: String, param2: String) =
            InfoBottomSheetFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
