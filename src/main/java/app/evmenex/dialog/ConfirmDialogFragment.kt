/*
 * Shows a confirm dialog with an optional title, message and up to three buttons. The two factory
 * methods store the texts, and for the three-button form also the outside-cancel flag, in the
 * fragment's arguments. onCreate copies them into the public fields, and onCreateView inflates the
 * layout and calls bindViews to fill or hide each view. The click handlers forward to listeners
 * given through the setters, so callers set listeners after creating the instance.
 */
package app.evmenex.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.StatisticsBinding

class ConfirmDialogFragment : DialogFragment() {
    /**
     * When arguments exist, onCreate overwrites these fields from them, so values assigned
     * directly before that are lost. bindViews hides the matching view whenever a text is null or
     * empty.
     */
    var title: String? = null
    var content: String? = null
    var leftButtonText: String? = null
    var rightButtonText: String? = null
    var sureButtonText: String? = null
    var outsideCancel = false
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every access uses safe calls, so
     * bindViews and the click wiring do nothing while no view exists.
     */
    private var binding: StatisticsBinding? = null
    /**
     * Each listener stays null until its setter runs. A click on a button whose listener is null
     * does nothing.
     */
    private var onLeftListener: (() -> Unit)? = null
    private var onRightListener: (() -> Unit)? = null
    private var onSureListener: (() -> Unit)? = null

    companion object ConfirmDialogFactory {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_LEFTBUTTON = "KEY_LEFTBUTTON"
        private const val KEY_RIGHTBUTTON = "KEY_RIGHTBUTTON"
        private const val KEY_SUREBUTTON = "KEY_SUREBUTTON"
        private const val KEY_OUTSIDE_CANCEL = "KEY_OUTSIDE_CANCEL"

        /**
         * The sure-button text and outside-cancel flag are never written here, so onCreate reads
         * null and false. The dialog therefore shows no sure button, and touches outside it do not
         * cancel it.
         */
        fun newInstance(title: String?, content: String?, leftButtonText: String?, rightButtonText: String?): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                    putString(KEY_LEFTBUTTON, leftButtonText)
                    putString(KEY_RIGHTBUTTON, rightButtonText)
                }
            }
        }

        /**
         * Same as newInstance, but it also stores the middle button text and whether touching
         * outside the dialog cancels it.
         */
        fun newInstanceWithSure(
            title: String?,
            content: String?,
            leftButtonText: String?,
            rightButtonText: String?,
            sureButtonText: String?,
            outsideCancel: Boolean
        ): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                    putString(KEY_LEFTBUTTON, leftButtonText)
                    putString(KEY_RIGHTBUTTON, rightButtonText)
                    putString(KEY_SUREBUTTON, sureButtonText)
                    putBoolean(KEY_OUTSIDE_CANCEL, outsideCancel)
                }
            }
        }
    }

    private fun onLeftClick(v: View) {
        onLeftListener?.invoke()
    }

    private fun onRightClick(v: View) {
        onRightListener?.invoke()
    }

    private fun onSureClick(v: View) {
        onSureListener?.invoke()
    }

    /**
     * Each text either goes into its view or that view is set to GONE. For example,
     * newInstance("", "Delete?", "No", "Yes") hides value4 and shows value2, label1 and value1.
     */
    private fun bindViews() {
        // 标题
        if (!TextUtils.isEmpty(title)) {
            binding?.value4?.text = title
        } else {
            binding?.value4?.visibility = View.GONE
        }
        // 内容
        if (!TextUtils.isEmpty(content)) {
            binding?.value2?.text = content
        } else {
            binding?.value2?.visibility = View.GONE
        }
        // 左侧按钮
        if (!TextUtils.isEmpty(leftButtonText)) {
            binding?.label1?.text = leftButtonText
        } else {
            binding?.label1?.visibility = View.GONE
        }
        // 右侧按钮
        if (!TextUtils.isEmpty(rightButtonText)) {
            binding?.value1?.text = rightButtonText
        } else {
            binding?.value1?.visibility = View.GONE
        }

        // 确定按钮
        if (!TextUtils.isEmpty(sureButtonText)) {
            // Only a non-empty sure text makes value3 and row2 visible. In the else branch only
            // value3 is hidden, and row2 keeps whatever visibility the layout gives it.
            binding?.value3?.text = sureButtonText
            binding?.value3?.visibility = View.VISIBLE
            binding?.row2?.visibility = View.VISIBLE
        } else {
            // 若没有传入确定按钮文字，则隐藏确定按钮
            binding?.value3?.visibility = View.GONE
        }

        // 绑定左侧按钮点击监听
        binding?.label1?.setOnClickListener(this::onLeftClick)
        // 绑定右侧按钮点击监听
        binding?.value1?.setOnClickListener(this::onRightClick)
        // 绑定中间按钮点击监听
        binding?.value3?.setOnClickListener(this::onSureClick)
    }

    fun setLeftListener(listener: () -> Unit) {
        onLeftListener = listener
    }

    fun setRightListener(listener: () -> Unit) {
        onRightListener = listener
    }

    fun setSureListener(listener: () -> Unit) {
        onSureListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are null when the fragment is built with its constructor rather than a
        // factory, and the fields then keep their current values.
        arguments?.let {
            // 获取数据
            title = it.getString(KEY_TITLE)
            content = it.getString(KEY_CONTENT)
            leftButtonText = it.getString(KEY_LEFTBUTTON)
            rightButtonText = it.getString(KEY_RIGHTBUTTON)
            sureButtonText = it.getString(KEY_SUREBUTTON)
            outsideCancel = it.getBoolean(KEY_OUTSIDE_CANCEL, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = StatisticsBinding.inflate(inflater)
        bindViews()
        // Runs after onCreate has read outsideCancel, so the flag from the arguments is the one
        // applied.
        dialog?.setCanceledOnTouchOutside(outsideCancel)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on.
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }
}
