/*
 * Linear row that inflates an item layout into itself and exposes title, right text, hint and two
 * colors as public fields.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import app.ui.binding.LinearItemBinding

class OrederBillInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var textTitle: String? = null
    var rightText: String? = null
    var rightHint: String? = null
    /**
     * Both colors start as the black_60 resource, resolved once at construction through
     * ContextCompat.
     */
    var leftTextColor = ContextCompat.getColor(context, R.color.black_60)
    var rightTextColor = ContextCompat.getColor(context, R.color.black_60)

    var binding: LinearItemBinding

    init {
        // Attach is true, so the inflated layout becomes this view's child.
        binding = LinearItemBinding.inflate(LayoutInflater.from(context), this, true)

        initViews()
    }

    fun initViews() {}
}
