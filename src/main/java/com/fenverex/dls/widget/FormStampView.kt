/*
 * Shows a label and a value side by side in an inflated two-text layout, with initial texts and
 * colors taken from XML attributes. init reads the attributes, inflates the binding and then calls
 * refreshViews, which copies the fields into the two text views. setContext and setTipText1 write
 * only to the views and leave the fields as they are, so a later refreshViews puts the attribute
 * values back.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import app.ui.binding.TwoTextBinding
import kotlin.jvm.JvmOverloads

class FormStampView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    lateinit var binding: TwoTextBinding
    var tipText: String? = null
    var content: String? = null
    var textLeftColor: Int? = null
    var textRightColor: Int? = null

    init {
        attrs?.let {
            val ta: TypedArray = context.obtainStyledAttributes(it, R.styleable.FormStampView)
            tipText = ta.getString(R.styleable.FormStampView_tipText1)
            content = ta.getString(R.styleable.FormStampView_text)
            // The fallback colors only apply when attrs is non-null; a view built from code keeps
            // both colors null, and refreshViews then leaves the layout's own text colors in
            // place.
            textLeftColor = ta.getColor(R.styleable.FormStampView_text_left_color, ContextCompat.getColor(context, R.color.color_3c3c3c))
            textRightColor = ta.getColor(R.styleable.FormStampView_text_right_color, ContextCompat.getColor(context, R.color.color_333333))
            ta.recycle()
        }
        // binding is lateinit and refreshViews reads it, so this inflation must come before that
        // call.
        binding = TwoTextBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
    }

    fun refreshViews() {
        binding.firstText.text = tipText
        binding.secondText.text = content
        textLeftColor?.let { binding.firstText.setTextColor(it) }
        textRightColor?.let { binding.secondText.setTextColor(it) }
    }

    public fun setContext(content: String) {
        binding.secondText.text = content
    }

    public fun setTipText1(content: String) {
        binding.firstText.text = content
    }
}
