/*
 * Binds a SubscribeNewLawData row: the title, a combined publisher and issue-number line, and
 * publishDate shown as given with no date formatting. Type 0 from NewLawGroupAdapter matches
 * itemViewType only while spanSize is 0.
 */
package app.ui.subscribe

import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeNewLawData

/**
 * 法律法规adapterprovider
 */
class NewLawProvider : BaseNodeProvider() {
    val layoutResId: Int = R.layout.item_subscribe_new_law
    var spanSize: Int = 0

    override val itemViewType: Int
        get() = spanSize

    override val layoutId: Int
        get() = layoutResId

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        bindItem(baseViewHolder, item)
    }

    fun bindItem(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val newLawData = item as SubscribeNewLawData
        baseViewHolder.setText(R.id.title_text_view, newLawData.title)

        // When both values are non-empty the line is publisher | number, with spaces around the
        // bar. A publisher alone is shown by itself. Otherwise issuedNo is used, and it may itself
        // be null or empty.
        baseViewHolder.setText(
            R.id.source_no_text_view,
            if (!TextUtils.isEmpty(newLawData.publisherName) && !TextUtils.isEmpty(newLawData.issuedNo)) {
                newLawData.publisherName + " | " + newLawData.issuedNo
            } else if (!TextUtils.isEmpty(newLawData.publisherName)) {
                newLawData.publisherName
            } else {
                newLawData.issuedNo
            }
        )
        baseViewHolder.setText(R.id.time_text_view, newLawData.publishDate)
    }
}
