/*
 * Builds a labelled input row whose input has separate colors for its text and its hint. XML
 * attributes fill the public fields, the layout is inflated into this view, and updateViews copies
 * the fields onto the label and the input. Later field changes appear only after updateViews runs
 * again. setRightContent writes straight to the input without touching rightText.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import binding.ApplyTextDownBinding
import com.fenverex.dls.R

class ApplyTextDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    var binding: ApplyTextDownBinding
    
    var leftTextColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    var rightTextColor: Int = ContextCompat.getColor(context, R.color.text_primary)
    /**
     * Applied through setHintTextColor in updateViews. It defaults to the primary text color, the
     * same as the two text colors.
     */
    var rightHintColor: Int = ContextCompat.getColor(context, R.color.text_primary)

    var textTitle: String? = null
    var rightHint: String? = null
    var rightText: String? = null


    init {
        attrs?.let {
            // Colors sit at indexes 0, 2 and 4 and strings at 1, 3 and 5, which differs from
            // R.styleable.ApplyEditText.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ApplyTextDownView)
            textTitle = typedArray.getString(1)
            rightHint = typedArray.getString(3)
            rightText = typedArray.getString(5)
            leftTextColor = typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            rightTextColor = typedArray.getColor(
                4,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            rightHintColor = typedArray.getColor(
                2,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            typedArray.recycle()
        }

        // Must come after the attribute block so that updateViews applies the values read from
        // XML.
        binding = ApplyTextDownBinding.inflate(LayoutInflater.from(context), this, true)
        updateViews()
    }

    fun updateViews() {
        binding.leftLabel.text = textTitle
        binding.input.hint = rightHint
        binding.input.setText(rightText)
        binding.input.setTextColor(rightTextColor)
        // The hint color is set separately from the text color, so a hint can stay distinguishable
        // while the input is empty.
        binding.input.setHintTextColor(rightHintColor)
        binding.leftLabel.setTextColor(leftTextColor)
    }

    /**
     * Returns the trimmed input, for example "  12 " becomes "12", and reflects edits the user has
     * made since setRightContent.
     */
    val rightContent: String
        get() = binding.input.text.toString().trim()

    fun setRightContent(text: String) {
        binding.input.setText(text)
    }

}
