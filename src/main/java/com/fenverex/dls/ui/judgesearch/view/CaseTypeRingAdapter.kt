/*
 * Binds each case-type entry of a ring chart legend to a row showing its name, count, share of the
 * adapter's summed counts, a unit label and a background chosen by position. The share is
 * recomputed from the whole data list on every bind, so every item's count must be non-null.
 */
package com.fenverex.dls.ui.judgesearch.view

import app.util2.DecimalFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.judge.CaseTypeRingDto

class CaseTypeRingAdapter(data: MutableList<CaseTypeRingDto>) :
    BaseQuickAdapter<CaseTypeRingDto, BaseViewHolder>(R.layout.case_ring_item, data) {

    /**
     * Stays null until setUnit is called, in which case a fixed default unit label is shown.
     */
    private var unit: String? = null

    fun setUnit(unit: String) {
        this.unit = unit
    }

    override fun convert(holder: BaseViewHolder, item: CaseTypeRingDto) {
        bindRingItem(holder, item)
    }

    fun bindRingItem(holder: BaseViewHolder, item: CaseTypeRingDto) {
        var totalCount = 0
        // Sums all rows for each bound row; a null count in any item throws here.
        for (dto in data) {
            totalCount += dto.count!!
        }
        holder.setText(R.id.text_one, item.name)
        // With counts 3 and 1 the total is 4, so the first row shows 3 / 4 × 100 = 75 to two
        // decimals; a zero total shows 0.00 instead of dividing.
        val percentage = if (totalCount.toFloat() == 0f) "0.00" else DecimalFormatter.formatFloatTwoDecimals(item.count!!.toFloat() / totalCount * 100f)
        holder.setText(R.id.text_four, "占比 $percentage%")
        holder.setText(R.id.text_second, item.count.toString())
        if (unit != null) {
            holder.setText(R.id.text_five, unit)
        } else {
            holder.setText(R.id.text_five, "件")
        }
        // Only positions 0 to 5 get a colour drawable; later rows get resource 0, which clears the
        // background.
        when (getItemPosition(item)) {
            0 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color0)
            1 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color1)
            2 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color2)
            3 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color3)
            4 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color4)
            5 -> holder.setBackgroundResource(R.id.root_layout, R.drawable.case_color5)
            else -> holder.setBackgroundResource(R.id.root_layout, 0)
        }
    }
}
