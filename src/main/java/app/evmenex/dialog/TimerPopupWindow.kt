/*
 * Shows a popup 136 dp wide with a cancel row and a task row, which call cancelListener and
 * taskClickListener, starting with the start-timing label set in initView. With status 2,
 * applyStatus hides the task row and switches the label and icon to the give-up look; any other
 * status keeps the default look. The popup is focusable and closes on a tap outside, but its click
 * handlers never dismiss it.
 */
package app.evmenex.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import app.util2.DensityUtil
import com.fenverex.dls.R

class TimerPopupWindow : PopupWindow {
    lateinit var taskLayout: LinearLayout  // 任务
    lateinit var icon: ImageView // 图标
    lateinit var content: AppCompatTextView  // 文本
    /**
     * Set only by the two-argument constructor; it stays null otherwise.
     */
    var status: Int? = null

    private var cancelListener: (() -> Unit)? = null
    private var taskClickListener: (() -> Unit)? = null

    /**
     * The views are assigned only when context is non-null.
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

    /**
     * this(context) has already run initView while status was still null, so the status-2 look is
     * applied here by applyStatus. That happens only with a non-null context, so the lateinit
     * views exist.
     */
    constructor(context: Context?, status: Int) : this(context) {
        this.status = status
        if (context != null) applyStatus(status)
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_timer_layout, null)
        val cancel = view.findViewById<LinearLayout>(R.id.cancel)
        taskLayout = view.findViewById(R.id.taskLayout)
        icon = view.findViewById(R.id.icon)
        content = view.findViewById(R.id.content)
        content.text = "开始计时"

        cancel.setOnClickListener { notifyCancelClick(it) }

        taskLayout.setOnClickListener { notifyTaskClick(it) }

        // Makes the same changes as applyStatus for status 2.
        if (status != null) {
            if (status == 2) {
                taskLayout.visibility = View.GONE
                content.text = "放弃"
                icon.setImageResource(R.drawable.icon_cancel5)
            }
        }

        //添加view
        contentView = view
    }

    /**
     * Cancel taps run this callback; if none is set, the tap does nothing.
     */
    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    private fun notifyCancelClick(view: View?) {
        cancelListener?.invoke()
    }

    private fun notifyTaskClick(view: View?) {
        taskClickListener?.invoke()
    }

    /**
     * Needs initView to have run, since it writes the lateinit views. It never restores the
     * default look, so calling it with another value after 2 keeps the give-up look.
     */
    fun applyStatus(status: Int) {
        if (status == 2) {
            taskLayout.visibility = View.GONE
            content.text = "放弃"
            icon.setImageResource(R.drawable.icon_cancel5)
        }
    }
}
