/*
 * Binds plain strings, one per adapter_text_item row, writing each into textView; convert simply
 * forwards to convertItem, which performs the only binding step.
 */
package app.adapter

import com.fenverex.dls.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextItemAdapter(woekList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_text_item, woekList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        convertItem(holder, item)
    }

    fun convertItem(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.textView, item);
    }


}
