/*
 * convert picks the row's text by the item's runtime type. An item of any other type sets nothing
 * on the holder.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.CaseNewDto
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.PointNewDto

/**
 * Rows of the law-search home cards: the latest laws, cases or viewpoints, one title and one
 * source line each (publisher / court / public account).
 */
class LawLatestAdapter(data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_law_latest, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is LawNewDto -> {
                holder.setText(R.id.title_text, item.title)
                // Null or empty parts are dropped before the join with a space, so a publisher
                // with no active date shows only the publisher name, with no trailing space.
                holder.setText(R.id.source_text, listOf(item.publisherName, item.activeDate).filter { !it.isNullOrEmpty() }.joinToString(" "))
            }
            is CaseNewDto -> {
                holder.setText(R.id.title_text, item.title)
                holder.setText(R.id.source_text, listOf(item.courtName, item.judgementDate).filter { !it.isNullOrEmpty() }.joinToString(" "))
            }
            is PointNewDto -> {
                holder.setText(R.id.title_text, item.title)
                // Shown as it is, with no filtering of null or empty values.
                holder.setText(R.id.source_text, item.wxPublicName)
            }
        }
    }
}
