/*
 * A labelled row with left text and a tappable right value, plus an arrow and a close icon whose
 * visibility follows the value. XML attributes are read once in init and applied by
 * applyAttributes. setRightText stores the chosen value in contentRight and shows it in a darker
 * colour. The reset methods put back the fixed prompt text in grey and clear contentRight.
 * showClose and closeMoveEnter decide which icons are hidden or restored, and closeListener is
 * told only after a close-icon reset.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.ViewTimeAddRecordBinding
import com.fenverex.dls.R

class TimeAddRecordView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    var binding: ViewTimeAddRecordBinding
    /**
     * Assigned only by setRightClickListener, which also installs the tvRight click that reads it,
     * so the tap path never sees it uninitialised.
     */
    lateinit var listener: () -> Unit
    var closeListener: (() -> Unit)? = null

    var textLeft: String? = null
    var textRight: String? = null
    private var showClose: Boolean = true
    private var closeMoveEnter: Boolean = false
    var singleLine: Boolean = false
    /**
     * -1 marks "no hint colour given", and applyAttributes skips setHintTextColor in that case.
     */
    var hintColor: Int = -1

    init {
        // attachToParent is true, so the inflated layout becomes this LinearLayout's children
        // rather than a separate root.
        binding = ViewTimeAddRecordBinding.inflate(LayoutInflater.from(context),this, true)

        // With no attrs, as when the view is built in code, every field keeps its default and
        // applyAttributes still runs.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TimeAddRecordView)
            textLeft = typedArray.getString(R.styleable.TimeAddRecordView_leftText)
            textRight = typedArray.getString(R.styleable.TimeAddRecordView_rightText)
            showClose = typedArray.getBoolean(R.styleable.TimeAddRecordView_showClose, true)
            closeMoveEnter = typedArray.getBoolean(R.styleable.TimeAddRecordView_closeMoveEnter, false)
            // 右侧内容单行显示
            singleLine = typedArray.getBoolean(R.styleable.TimeAddRecordView_rightSingleLine, false)
            hintColor = typedArray.getColor(R.styleable.TimeAddRecordView_rightHintColor, -1)
            // The TypedArray is recycled only after all six attributes are copied into fields,
            // because it cannot be read afterwards.
            typedArray.recycle()
        }
        applyAttributes()
    }

    fun applyAttributes() {
        textLeft?.let {
            binding.tvLeft.text = it
        }
        // The XML right text is only displayed; contentRight stays null, so getRightText returns
        // null until setRightText is called.
        textRight?.let {
            binding.tvRight.text = it
        }
        if (hintColor != -1) {
            binding.tvRight.setHintTextColor(hintColor)
        }

        if (singleLine) {
            binding.tvRight.maxLines = 1
            binding.tvRight.ellipsize = TextUtils.TruncateAt.END
        }


        // 箭头的点击不做处理
        binding.ivArrow.setOnClickListener {
        }

        // 设置关闭按钮的点击事件
        binding.ivClose.setOnClickListener {
            // A close tap resets the row and then fires closeListener, in that order.
            resetAndNotifyClose()
        }
    }
    // 右边选中的值
    var contentRight: String? = null
    // 设置左边的值
    fun setLeftText(leftText: String) {
        binding.tvLeft.text = leftText
    }
    // 设置右边的值
    fun setRightText(rightText: String) {
        // An empty string is ignored, so the previous value, colour and icon states all stay as
        // they were.
        if (TextUtils.isEmpty(rightText)) {
            return
        }
        // Both branches store the value identically. With closeMoveEnter set, the arrow is also
        // hidden and the close icon is shown even when showClose is false.
        if(!closeMoveEnter) {
            binding.tvRight.text = rightText
            binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_black333))
            contentRight = rightText
            // 显示关闭按钮
            if (showClose) {
                binding.ivClose.visibility = View.VISIBLE
            }
        } else {
            binding.tvRight.text = rightText
            binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_black333))
            contentRight = rightText
            // 显示关闭按钮
            if (showClose) {
                binding.ivClose.visibility = View.VISIBLE
            }
            // 隐藏箭头并显示关闭按钮
            if (closeMoveEnter) {
                binding.ivArrow.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
            }
        }
    }

    // 重置右边的值
    fun resetRightText() {
        // The arrow's visibility is left untouched here, and the close icon is hidden only when
        // showClose is true.
        binding.tvRight.text = "请选择"
        binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_gery999))
        contentRight = null
        // 隐藏关闭按钮
        if (showClose) {
            binding.ivClose.visibility = View.GONE
        }
    }

    /**
     * This differs from resetRightText by always restoring the arrow and by also hiding the close
     * icon in closeMoveEnter mode.
     */
    fun resetRightTextAndShowArrow() {
        binding.tvRight.text = "请选择"
        binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_gery999))
        contentRight = null
        // 隐藏关闭按钮
        if (showClose || closeMoveEnter) {
            binding.ivClose.visibility = View.GONE
        }
        binding.ivArrow.visibility = View.VISIBLE
    }

    // 返回右边的值
    fun getRightText(): String? {
        // This returns the stored selection, not tvRight's text, so after any reset it is null
        // even though the prompt text is displayed.
        return contentRight
    }

    // 右侧点击的监听器
    fun setRightClickListener(listener: () -> Unit) {
        this.listener = listener
        // The click calls through the property, so a later setRightClickListener call replaces
        // what runs without re-registering.
        binding.tvRight.setOnClickListener { this.listener() }
    }

    // 点击关闭按钮后的监听器
    fun setCloseClickListener(listener: () -> Unit) {
        this.closeListener = listener
    }

    // 右侧控制最多几行
    fun setRightMaxLine(maxLine: Int) {
        binding.tvRight.maxLines = maxLine
        binding.tvRight.ellipsize = TextUtils.TruncateAt.END
    }

    // 重置右边的值并通知监听器
    fun resetAndNotifyClose() {
        // The close icon is hidden in both modes, but only closeMoveEnter mode brings the arrow
        // back. The listener runs last, so it sees getRightText() as null.
        if(!closeMoveEnter) {
            binding.tvRight.text = "请选择"
            binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_gery999))
            contentRight = null
            binding.ivClose.visibility = View.GONE
        } else {
            binding.tvRight.text = "请选择"
            binding.tvRight.setTextColor(ContextCompat.getColor(context, com.fenverex.dls.R.color.text_gery999))
            contentRight = null
            binding.ivClose.visibility = View.GONE
            binding.ivArrow.visibility = View.VISIBLE
        }
        // 触发外部监听器
        closeListener?.invoke()
    }

    fun setRightTextVisibility(visibility: Int) {
        binding.tvRight.visibility = visibility
    }

    fun setShowCLose(showClose: Boolean) {
        // This only changes the flag for later calls and does not update the close icon's current
        // visibility.
        this.showClose = showClose
    }

    fun setCloseMoveEnter(closeMoveEnter: Boolean) {
        this.closeMoveEnter = closeMoveEnter
    }
}
