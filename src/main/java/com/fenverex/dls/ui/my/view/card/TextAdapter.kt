/*
 * Shows each string of the list in the text view of an item_text row. Binding sets only the text;
 * the rows have no click handling of their own.
 */
package com.fenverex.dls.ui.my.view.card

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class TextAdapter(
    data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_text, data
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.apply {
            setText(R.id.text, item)
        }
    }
}
