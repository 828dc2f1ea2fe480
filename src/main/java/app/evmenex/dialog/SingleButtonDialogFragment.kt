/*
 * Dialog fragment with a single clickable label. Clicks forward to a listener set through
 * setListener, and touching outside the dialog never cancels it.
 */
package app.evmenex.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.TextItemBinding

class SingleButtonDialogFragment : DialogFragment() {

    private var binding: TextItemBinding? = null

    /**
     * Stays null until setListener runs. onConfirmClick only calls this listener and does not
     * dismiss the dialog.
     */
    private var listener: (() -> Unit)? = null

    companion object SingleButtonDialogFactory

    private fun onConfirmClick(v: View) {
        listener?.invoke()
    }

    /**
     * Sets the label's click listener only while a binding exists, so calling it before
     * onCreateView does nothing.
     */
    private fun bindClick() {

        // 绑定点击监听
        binding?.label?.setOnClickListener(this::onConfirmClick)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = TextItemBinding.inflate(inflater)
        bindClick()
        // Fixed to false here, unlike ConfirmDialogFragment, which reads the setting from its
        // arguments.
        dialog?.setCanceledOnTouchOutside(false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references after the view is destroyed; bindClick's safe call then does
        // nothing.
        binding = null
    }

}
