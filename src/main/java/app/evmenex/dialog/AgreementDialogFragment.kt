/*
 * Shows a consent dialog that cannot be cancelled. valueText3 holds a fixed notice, and valueText4
 * holds a second sentence whose two bracketed titles are tappable links that open
 * AgreementActivity. Two more tappable views let the user agree or decline. onCreateView removes
 * the title, makes the window background transparent and inflates InfoRowsBinding, and
 * onViewCreated then wires the text and clicks through setupViews. Callers register callbacks with
 * setOnAgreeListener and setOnDisagreeListener. Either button runs its callback, if one is set,
 * and then dismisses the dialog.
 */
package app.evmenex.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.ui.binding.InfoRowsBinding
import com.fenverex.dls.R
import com.fenverex.dls.ui.setting.view.AgreementActivity

class AgreementDialogFragment : DialogFragment() {

    private var binding: InfoRowsBinding? = null

    /**
     * The span offsets in setupAgreementText are character positions in this string, so any change
     * to its wording means recomputing them.
     */
    private val agreementText = "您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"
    private val warningText =
        "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供智能检索、项目协同、内容推荐等服务，我们需要收集您的设备信息、操作日志等个人信息。"

    private var onAgreeListener: (() -> Unit)? = null
    private var onDisagreeListener: (() -> Unit)? = null

    companion object {
        /**
         * The arguments Bundle is empty, and the listeners are kept only in the fragment's fields.
         */
        fun newInstance(): AgreementDialogFragment {
            val fragment = AgreementDialogFragment()
            val args = Bundle()

            fragment.arguments = args

            return fragment
        }
    }


    fun setOnAgreeListener(listener: () -> Unit) {
        this.onAgreeListener = listener
    }

    fun setOnDisagreeListener(listener: () -> Unit) {
        this.onDisagreeListener = listener
    }

    /**
     * The callback runs first and the dialog is dismissed after it; if no callback is registered,
     * the tap only dismisses.
     */
    private fun onAgreeClick(view: View) {
        onAgreeListener?.invoke()
        this.dismiss()
    }

    private fun onDisagreeClick(view: View) {
        onDisagreeListener?.invoke()
        this.dismiss()
    }

    private fun setupAgreementText() {
        val spannable = SpannableStringBuilder(agreementText)

        val agreementClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Code 1 is used for the first bracketed title and code 2 for the second.
                AgreementActivity.startWithCode(context as Activity, 1)
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                AgreementActivity.startWithCode(context as Activity, 2)
            }
        }

        // Span ends are exclusive, so 4 to 10 marks six characters, the first bracketed title with
        // its brackets, and 11 to 17 marks the second title. The same ranges also get the theme
        // color.
        spannable.setSpan(agreementClickableSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.theme_color)),
            4,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(privacyClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.theme_color)),
            11,
            17,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.valueText3?.text = warningText
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        binding?.valueText4?.movementMethod = LinkMovementMethod.getInstance()
        binding?.valueText4?.text = spannable
    }

    private fun setupViews() {
        setupAgreementText()

        binding?.valueText1?.setOnClickListener { onAgreeClick(it) }
        binding?.valueText2?.setOnClickListener { onDisagreeClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both window changes are made before the view is returned, so only the inflated layout is
        // drawn, with no title bar or default background.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding = InfoRowsBinding.inflate(layoutInflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Back presses and taps outside no longer dismiss the dialog, so the user has to pick one
        // of the two buttons.
        this.isCancelable = false
    }

}
