/*
 * Shows a modal dialog with a title, an optional description, a text field and two buttons, and
 * hands the trimmed text back through a callback. The factory methods put every text and the
 * isNeed flag into the fragment arguments, onCreate copies them into fields, and onViewCreated
 * binds them to the inflated layout. The caller sets the result callback with setResultListener,
 * and it is kept only in a field, not in the arguments. The right button delivers the text, while
 * the left one only closes the dialog and runs onConfirm when one is set.
 */
package com.fenverex.dls.ui.approval.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import app.ui.binding.DialogTextInputBinding
import app.util2.ToastUtil

class TextInputDialogFragment : DialogFragment() {

    private var title: String? = null
    private var describe: String? = null
    private var left: String? = null
    private var right: String? = null
    private var contentHint: String? = null
    /**
     * When true, the right button refuses an empty trimmed entry. It is read with getBoolean, so
     * it is false if the argument is absent.
     */
    private var isNeed: Boolean? = null
    private var onConfirm: (() -> Unit)? = null

    private var onResult: ((String) -> Unit)? = null

    private var binding: DialogTextInputBinding? = null

    fun setResultListener(listener: (String) -> Unit) {
        onResult = listener
    }

    companion object Factory {
        fun newInstance(
            title: String,
            describe: String,
            left: String,
            right: String,
            contentHint: String,
            isNeed: Boolean
        ): TextInputDialogFragment {
            val textInputDialogFragment = TextInputDialogFragment()
            textInputDialogFragment.arguments = Bundle().apply {
                putString("TEXT_TITLE", title)
                putString("TEXT_DESCRIBE", describe)
                putString("TEXT_LEFT", left)
                putString("TEXT_RIGHT", right)
                putString("TEXT_CONTENT_HINT", contentHint)
                putBoolean("TEXT_ISNEED", isNeed)
            }
            return textInputDialogFragment
        }

        /**
         * Leaves TEXT_DESCRIBE out of the bundle, so describe reads back as null and onViewCreated
         * hides the description view.
         */
        fun newInstanceWithoutDescribe(
            title: String,
            left: String,
            right: String, contentHint: String, isNeed: Boolean
        ): TextInputDialogFragment {
            val textInputDialogFragment = TextInputDialogFragment()
            textInputDialogFragment.arguments = Bundle().apply {
                putString("TEXT_TITLE", title)
                putString("TEXT_LEFT", left)
                putString("TEXT_RIGHT", right)
                putString("TEXT_CONTENT_HINT", contentHint)
                putBoolean("TEXT_ISNEED", isNeed)
            }
            return textInputDialogFragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString("TEXT_TITLE")
            describe = getString("TEXT_DESCRIBE")
            left = getString("TEXT_LEFT")
            right = getString("TEXT_RIGHT")
            contentHint = getString("TEXT_CONTENT_HINT")
            isNeed = getBoolean("TEXT_ISNEED")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the platform title bar and makes the window background transparent, so only the
        // inflated layout is visible. Requesting the window feature has to happen before the
        // dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogTextInputBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding the old
        // view tree, which is why every later access goes through ?..
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleView?.text = title
        binding?.leftView?.text = left
        binding?.rightView?.text = right
        binding?.editText?.hint = contentHint
        if (TextUtils.isEmpty(describe)) {
            binding?.describeView?.visibility = View.GONE
        } else {
            binding?.describeView?.text = describe
            binding?.describeView?.visibility = View.VISIBLE
        }

        // This only warns. The toast fires when the text length is exactly 200, for example on
        // typing the 200th character, and nothing here stops further input.
        binding?.editText?.addAfterTextChangedListener { str: String ->
            if (str.length == 200) {
                ToastUtil.show(context, "不能超过200字")
            }
        }
        binding?.leftView?.setOnClickListener { onLeftClick(it) }
        binding?.rightView?.setOnClickListener { onRightClick(it) }

    }

    private fun onLeftClick(it:View) {
        dismiss()
        onConfirm?.invoke()
    }
    private fun onRightClick(it:View) {
        // Does nothing when no result listener was set, and does not even close the dialog. With
        // isNeed true, an entry of only spaces trims to empty, shows a prompt and keeps the dialog
        // open. Otherwise the dialog closes before the listener gets the trimmed text, which may
        // be empty.
        onResult?.let {
            val str = binding?.editText?.text.toString().trim()
            if (isNeed == true){
                if (!TextUtils.isEmpty(str)) {
                    dismiss()
                    it.invoke(str)
                } else {
                    ToastUtil.show(activity, "请输入原因")
                }
            }else{
                dismiss()
                it.invoke(str)
            }
        }
    }

}
