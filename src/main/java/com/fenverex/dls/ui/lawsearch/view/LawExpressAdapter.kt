/*
 * Binds each LawNewDto to an item_law_express row, showing its title, publisher name and active
 * date. It also sets per-row spacing and a divider that depend on the row's position in the list.
 */
package com.fenverex.dls.ui.lawsearch.view

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.LawNewDto

class LawExpressAdapter(data:MutableList<LawNewDto>):BaseQuickAdapter<LawNewDto, BaseViewHolder>(R.layout.item_law_express,data) {
    override fun convert(holder: BaseViewHolder, item: LawNewDto) {
        holder.setText(R.id.lawTitle, item.title)
        holder.setText(R.id.organization, item?.publisherName)
        // TextUtils.isEmpty is true for both null and "". Clearing the field in the else branch
        // matters because a recycled row would otherwise keep the previous row's date.
        if (!TextUtils.isEmpty(item.activeDate)) {
            holder.setText(R.id.date, item?.activeDate + " 实施")
        } else {
            holder.setText(R.id.date, "")
        }
        val textView :AppCompatTextView = holder.getView(R.id.lawTitle)
        // Both branches set the margin because recycled holders keep their old layout params. Only
        // the first row sits flush at the top.
        if (holder.adapterPosition == 0) {
            (textView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        }
        else {
            (textView.layoutParams as ConstraintLayout.LayoutParams).topMargin = textView.context.resources.getDimensionPixelSize(R.dimen.qb_px_10)
        }
        // Only the last row hides its divider; with three items, position 2 hides lineView and
        // positions 0 and 1 show it.
        if (holder.adapterPosition == data.size-1) {
            holder.setVisible(R.id.lineView, false)
        }
        else {
            holder.setVisible(R.id.lineView, true)
        }
    }
}
