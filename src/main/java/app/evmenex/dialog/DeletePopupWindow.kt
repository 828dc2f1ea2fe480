/*
 * Shows a popup 136 dp wide with two tappable rows. The row with id primaryLayout calls the
 * primary listener, and deleteLayout calls the secondary listener. The popup is focusable and
 * touchable outside, with a transparent background, so a tap outside closes it. The click handlers
 * themselves never dismiss it.
 */
package app.evmenex.dialog

import com.fenverex.dls.R

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import app.util2.DensityUtil

class DeletePopupWindow : PopupWindow {
    lateinit var deleteLayout: LinearLayout
    lateinit var icon: ImageView
    lateinit var content: AppCompatTextView

    private var primaryListener: (() -> Unit)? = null
    private var secondaryListener: (() -> Unit)? = null

    /**
     * initView, which assigns the lateinit views and the content view, runs only when context is
     * non-null, so pass a real context before touching those fields.
     */
    constructor(context: Context?) : super(context) {
        context?.run {
            initView(context)
        }

        width = DensityUtil.dp2px(136f, context)

        setOutsideTouchable(true)
        this.isTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_delete_layout, null)
        val cancel = view.findViewById<LinearLayout>(R.id.primaryLayout)
        deleteLayout = view.findViewById(R.id.deleteLayout)
        icon = view.findViewById(R.id.icon)
        content = view.findViewById(R.id.content)


        cancel.setOnClickListener { notifyPrimaryClick(it) }

        deleteLayout.setOnClickListener { notifySecondaryClick(it) }

        //添加view
        contentView = view
    }

    /**
     * Both listeners are optional; a tap on a row whose listener is not set does nothing.
     */
    fun setPrimaryListener(listener: () -> Unit) {
        this.primaryListener = listener
    }

    fun setSecondaryListener(listener: () -> Unit) {
        this.secondaryListener = listener
    }

    private fun notifyPrimaryClick(view: View?) {
        primaryListener?.invoke()
    }

    private fun notifySecondaryClick(view: View?) {
        secondaryListener?.invoke()
    }
}
