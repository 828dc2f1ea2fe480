/*
 * Compound title row that inflates a four-label layout into itself and fills the labels through
 * nullable setters. A null argument leaves that label's previous text in place. The boolean read
 * from XML, or set through setLawyer, is only stored here.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.SummaryRowBinding2
import com.fenverex.dls.R

/**
 * 律师信息标题模块
 */
class JudegTitleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    var binding: SummaryRowBinding2
    private var lawyer = false

    init {
        // Passing this with attach true makes the inflated layout a child of this LinearLayout.
        binding = SummaryRowBinding2.inflate(LayoutInflater.from(context), this, true)

        attributeSet?.let {

            val ta = context.obtainStyledAttributes(it, R.styleable.JudegTitleView)

            // Index 0 is the first attribute of the JudegTitleView styleable, and it falls back to
            // false when absent.
            lawyer = ta.getBoolean(0, false)

            ta.recycle()
        }

        initViews()
    }

    fun initViews() {}

    fun setLawyer(lawyer: Boolean) {
        this.lawyer = lawyer
    }

    fun setHead(url: String?) {}

    fun setName(name: String?) {
        name?.let {
            binding.secondText.text = it
        }
    }

    fun setCourt(court: String?) {
        court?.let {
            binding.firstText.text = it
        }
    }

    /**
     * The third label becomes 律师 on every call, even when year is null. The fourth label is shown
     * only for a non-null year: 5 gives 从业5年.
     */
    fun setWorkYear(year: Int?) {
        year?.let {
            binding.fourthText.visibility = View.VISIBLE
            binding.fourthText.text = "从业" + it + "年"
        }
        binding.thirdText.text = "律师"
    }
}
