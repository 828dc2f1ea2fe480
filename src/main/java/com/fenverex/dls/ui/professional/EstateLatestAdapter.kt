/*
 * Binds each latest entry's title to a row and hides the divider line on the last row of the
 * adapter's data.
 */
package com.fenverex.dls.ui.professional

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.professional.EstateHomeLatestDto

class EstateLatestAdapter(data: MutableList<EstateHomeLatestDto>) : BaseQuickAdapter<EstateHomeLatestDto,BaseViewHolder>
    (R.layout.item_estate_latest,data) {

    override fun convert(holder: BaseViewHolder, item: EstateHomeLatestDto) {
        holder.setText(R.id.name, item.title)
        // The else branch is needed because a recycled holder may still have a divider hidden from
        // an earlier bind.
        if (holder.adapterPosition + 1 == data.size) {
            holder.setVisible(R.id.line, false)
        }else {
            holder.setVisible(R.id.line, true)
        }
    }
}
