/*
 * Shows an icon, a caption and a value in one row. The caption and icon come from XML attributes
 * and are applied once by updateViews after inflation. The value is set from code through
 * setRightText, which swaps in a hint-colored placeholder when no text is given.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.SummaryRowBinding
import com.fenverex.dls.R

class CardMajorInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    var binding: SummaryRowBinding

    var leftCardMajorName: String? = null
    var iconCardMajor: Drawable? = null

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardMajorInfoView)
            leftCardMajorName = typedArray.getString(1)
            iconCardMajor = typedArray.getDrawable(0)

            typedArray.recycle()
        }

        binding = SummaryRowBinding.inflate(LayoutInflater.from(context), this, true)
        updateViews()
    }


    fun updateViews() {
        // A null attribute leaves the layout's own text or image in place.
        leftCardMajorName?.let {
            binding.secondaryText.setText(it)
        }
        iconCardMajor?.let {
            binding.iconView.setImageDrawable(it)
        }
    }

    fun setRightText(content: String?) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder in
        // the hint color. Any other string, including one that is only spaces, is shown as given
        // in the primary color.
        if (TextUtils.isEmpty(content)) {
            binding.primaryText.setText("暂未填写")
            binding.primaryText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.hint_color

                )
            )
        } else {
            binding.primaryText.setText(content)
            binding.primaryText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_primary

                )
            )
        }
    }


}
