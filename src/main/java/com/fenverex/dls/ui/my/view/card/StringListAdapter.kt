/*
 * Binds each string to the text view of an item_card_string row; convert delegates to convertItem,
 * which sets the text.
 */
package com.fenverex.dls.ui.my.view.card

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class StringListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_string,data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        convertItem(holder, item)
    }


    fun convertItem(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text,item)
    }

}
