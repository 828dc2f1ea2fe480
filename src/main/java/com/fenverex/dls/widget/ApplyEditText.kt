/*
 * Builds a labelled text-input row. XML attributes are read into the public fields, the layout is
 * inflated as a child of this LinearLayout, and updateViews copies those fields onto the label and
 * the input. Changing a field later shows on screen only after another updateViews call.
 * setLeftText, setRightHin and setRightContent write to the views directly and leave the fields as
 * they were.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import binding.ApplyEditTextBinding
import com.fenverex.dls.R

class ApplyEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ApplyEditTextBinding

    /**
     * Falls back to the primary text color when the attribute is absent, or when attrs is null
     * because the view was built from code.
     */
    var leftTextColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    var rightTextColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    // 左侧文字标题
    var textTitle: String? = null
    var rightHint: String? = null
    var rightText: String? = null


    init {
        attrs?.let {
            // Indexes 0, 1, 2, 4 and 5 are positions within R.styleable.ApplyEditText. Index 3 is not
            // read here.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ApplyEditText)
            textTitle = typedArray.getString(0)
            rightHint = typedArray.getString(2)
            rightText = typedArray.getString(4)
            leftTextColor = typedArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            rightTextColor = typedArray.getColor(
                5,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            typedArray.recycle()
        }

        // Inflation runs after the attributes are read, so the updateViews call below sees the XML
        // values rather than the defaults.
        binding = ApplyEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        updateViews()
    }

    fun updateViews() {
        binding.leftLabel.text = textTitle
        binding.input.hint = rightHint
        binding.input.setText(rightText)
        binding.input.setTextColor(rightTextColor)
        binding.leftLabel.setTextColor(leftTextColor)
    }

    fun setInputType(type: Int) {
        binding.input.setInputType(type)
    }

    fun setLeftText(text: String) {
        binding.leftLabel.text = text
    }

    fun setRightHin(text: String) {
        binding.input.hint = text
    }


    /**
     * Reads the live input text, trimmed. "  abc " yields "abc", and whitespace-only input yields
     * an empty string.
     */
    val rightContent: String
        get() = binding.input.text.toString().trim()

    fun setRightContent(text: String) {
       binding.input.setText(text)
    }


}
