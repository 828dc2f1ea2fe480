/*
 * Builds a text dialog from TextPanelBinding, with a title in textOne, a confirm button in
 * textTwo, a cancel button in textThree and a divider between the buttons. Builder collects the
 * texts, colors and DialogInterface listeners. create inflates the layout, applies only the values
 * that were set, hides any button that has no text, and sizes the window from the display width. A
 * button tap passes the dialog and a button constant to its listener.
 */
package app.evmenex.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TextPanelBinding
import com.fenverex.dls.R

/**
 * Description: 文本弹窗
 */
class MessageDialog(
    context: Context?,
    themeResId: Int
) : Dialog(context!!, themeResId) {

    /**
     * Needs an Activity context, because create casts it to read the display size.
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var confirmListener: DialogInterface.OnClickListener? = null
        private var cancelListener: DialogInterface.OnClickListener? = null
        /**
         * Zero means no override, so the layout's own colors stay; a fully transparent color
         * therefore cannot be chosen.
         */
        private var titleColor = 0
        private var confirmColor = 0
        /**
         * These are fractions of the display size. A width of 0 selects the 77% default, and a
         * height of 0 leaves the window height unchanged.
         */
        private var widthRatio = 0f
        private var heightRatio = 0f
        /**
         * Passed to setCanceledOnTouchOutside; false keeps taps outside from closing the dialog.
         */
        private var cancelableOutside = false

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setConfirmButton(
            text: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            this.confirmText = text
            this.confirmListener = listener
            return this
        }

        fun setConfirmColor(confirmColor: Int): Builder {
            this.confirmColor = confirmColor
            return this
        }

        fun setCancelButton(
            text: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            this.cancelText = text
            this.cancelListener = listener
            return this
        }

        private fun onConfirmClick(dialog: MessageDialog, view: View) {
            // Confirm passes BUTTON_POSITIVE as which and cancel passes BUTTON_NEGATIVE.
            // The dialog is not dismissed here; the listener must do that.
            confirmListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }

        private fun onCancelClick(dialog: MessageDialog, view: View) {
            cancelListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }

        fun create(): MessageDialog {
            val dialog = MessageDialog(context, R.style.CustomDialog)
            val inflater = LayoutInflater.from(context)

            val binding = TextPanelBinding.inflate(inflater)

            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // 设置对话框标题
            if (!TextUtils.isEmpty(title)) {
                // An empty title leaves the layout's own text in place.
                binding.textOne.text = title
            }
            if (titleColor != 0) {
                binding.textOne.setTextColor(titleColor)
            }
            if (confirmColor != 0) {
                binding.textTwo.setTextColor(confirmColor)
            }
            // 设置正面按钮
            if (!TextUtils.isEmpty(confirmText)) {
                binding.textTwo.text = confirmText
                // A button that has text but no listener is shown but does nothing when tapped.
                if (confirmListener != null) {
                    binding.textTwo.setOnClickListener { view -> onConfirmClick(dialog, view) }
                }
            }
            else {
                binding.textTwo.visibility = View.GONE
                // The divider is hidden whenever either button is missing, so a single button
                // stands alone.
                binding.divider.visibility = View.GONE
            }

            // 设置反面按钮
            if (!TextUtils.isEmpty(cancelText)) {
                binding.textThree.text = cancelText
                if (cancelListener != null) {
                    binding.textThree.setOnClickListener { view -> onCancelClick(dialog, view) }
                }
            }
            else {
                binding.textThree.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(cancelableOutside)

            val window = dialog.window
            // Display sizes are in pixels.
            val display = (context as Activity).windowManager.defaultDisplay
            val layoutParams = window!!.attributes
            // Example: a display 1080 pixels wide with no width ratio gives 1080 * 0.77 = 831.6,
            // truncated to 831.
            if (widthRatio == 0f) layoutParams.width = (display.width * 0.77).toInt()
            else layoutParams.width = (display.width * widthRatio).toInt()

            if (heightRatio != 0f) layoutParams.height = (display.height * heightRatio).toInt()

            // The edited attributes take effect only once they are assigned back to the window.
            window.attributes = layoutParams
            return dialog
        }
    }
}
