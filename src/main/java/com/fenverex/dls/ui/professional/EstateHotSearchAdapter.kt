/*
 * Binds each hot-search entry to a row that shows its name and an overall rank number. Ranks 1 to
 * 3 each get their own colour, and every later rank uses one shared grey.
 */
package com.fenverex.dls.ui.professional

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.professional.EstateHomeHotSearchDto

class EstateHotSearchAdapter(data: MutableList<EstateHomeHotSearchDto>) : BaseQuickAdapter<EstateHomeHotSearchDto,BaseViewHolder>
    (R.layout.ui_item_hot_search,data) {

    /**
     * Page being shown, counted from 1. With a fixed page size of 5 it turns a row position into
     * an overall rank.
     */
    private var pageNo = 1

    /**
     * Call this before the new rows are bound, or their ranks are worked out from the previous
     * page.
     */
    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    override fun convert(holder: BaseViewHolder, item: EstateHomeHotSearchDto) {
        holder.setText(R.id.name, item.name)
        // Example: row position 2 on page 3 gives 2 + (3-1)*5 + 1 = 13, so ranks carry on across
        // pages. Only page 1 can produce the highlighted ranks 1 to 3.
        val index = holder.adapterPosition + (pageNo -1)*5 + 1
        holder.setText(R.id.hint_text, index.toString())
        when (index) {
            1 -> {
                holder.setTextColor(R.id.hint_text, ContextCompat.getColor(context, R.color.white_ffffff))
            }
            2 -> {
                holder.setTextColor(R.id.hint_text, ContextCompat.getColor(context, R.color.color_ffcb04))
            }
            3 -> {
                holder.setTextColor(R.id.hint_text, ContextCompat.getColor(context, R.color.color_ffa453))
            }
            else -> {
                holder.setTextColor(R.id.hint_text, ContextCompat.getColor(context, R.color.color_9d9d9d))
            }
        }
    }
}
