/*
 * Shows each FieldDto's goodAtDomain text in a merge_label item and styles it by the item's
 * checked flag; convert hands all binding to bindItem.
 */
package com.fenverex.dls.ui.my.userinfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.FieldDto

/**
 * 领域列表，提供选中状态控制。
 */
class FieldAdapter(data: MutableList<FieldDto>) :
    BaseQuickAdapter<FieldDto, BaseViewHolder>(R.layout.merge_label, data) {

    fun bindItem(holder: BaseViewHolder, item: FieldDto) {
        holder.setText(R.id.text_view, item.goodAtDomain)
        // Both branches set the text color and the background because holders are reused, and a
        // recycled view would otherwise keep the previous item's look. Checked items get gray_100
        // text on the inactive background.
        if (item.checked) {
            holder.setTextColor(R.id.text_view, context.getColor(R.color.gray_100))
            holder.setBackgroundResource(R.id.text_view, R.drawable.selector_inactive_background)
        } else {
            holder.setTextColor(R.id.text_view, context.getColor(R.color.default_text))
            holder.setBackgroundResource(R.id.text_view, R.drawable.selector_active_background)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FieldDto) {
        bindItem(holder, item)
    }

}
