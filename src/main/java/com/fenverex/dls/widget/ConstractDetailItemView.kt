/*
 * Shows a caption and a value as a two-line row. The caption comes from an XML attribute, applied
 * by updateViews after inflation, or from setNema. setContent fills in the value.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoLineItemBinding
import com.fenverex.dls.R

class ConstractDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(
    context, attrs
) {
    var textLeft: String? = null
    var binding: TwoLineItemBinding


    init {



        binding = TwoLineItemBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstractDetailItemView)
            textLeft = typedArray.getString(0)
            typedArray.recycle()
        }

        updateViews()
    }


    fun updateViews() {
        textLeft?.let {
            binding!!.secondaryText!!.text = it
        }

    }

    fun setContent(content: String?) {
        // Both null and "" show "--". Whitespace-only text is shown as given.
        if (content == null || TextUtils.isEmpty(content)) {
            binding!!.primaryText!!.text = "--"
        } else {
            binding!!.primaryText!!.text = content
        }
    }

    /**
     * Unlike updateViews, this passes null straight through, which clears the caption.
     */
    fun setNema(name: String?) {
        binding.secondaryText.text = name
    }
}
