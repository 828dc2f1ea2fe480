/*
 * Shows each string of the given mutable list as the tvWork text of an item_string_list row via
 * BaseQuickAdapter.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class StringListAdapter(
    woekList: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string_list, woekList) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvWork,item)
    }
}
