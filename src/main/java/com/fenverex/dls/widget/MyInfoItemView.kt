/*
 * Settings-style row with left and right labels over a clickable area. Texts come from XML at
 * construction or from setters later, and clicks are forwarded to a replaceable callback.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenverex.dls.R
import app.ui.binding.MyInfoItemViewBinding

/**
 * 个人页
 */
class MyInfoItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Holds only text given through setRightText. Right text from XML goes to textRight, so
     * getRightText returns null until setRightText runs.
     */
    var contentRight: String? = null
    var textLeft: String? = null
    var textRight: String? = null
    var binding: MyInfoItemViewBinding
    var listener: (() -> Unit)? = null

    init {
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.MyInfoItemView)

            textLeft = ta.getString(0)
            textRight = ta.getString(1)

            ta.recycle()
        }

        binding = MyInfoItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        bindViews()
    }

    fun bindViews() {
        textLeft?.let { binding.leftText.text = it }
        textRight?.let { binding.rightText.text = it }
        // The lambda reads listener at click time, so a callback set after construction still
        // fires. With no callback, a click does nothing.
        binding.clickView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) = listener?.invoke()

    fun setItemClickListener(listener: () -> Unit) {
        this@MyInfoItemView.listener = listener
    }

    fun getRightText() = contentRight

    fun setRightText(rightText: String) {
        binding.rightText.text = rightText

        // Forces the right label visible, so a layout that hides it by default shows it once text
        // is set.
        binding.rightText.visibility = VISIBLE

        contentRight = rightText
    }

    fun setLeftText(leftText: String) {
        binding.leftText.text = leftText
    }
}
