package app.ui.subscribe

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeNewLawData

/**
 * 法律法规adapterprovider
 */
class NewLawProvider : T2.b_2() {
    val layoutResId: Int = R.layout.item_subscribe_new_law
    var spanSize: Int = 0

    override fun h(): Int {
        return spanSize
    }

    override fun i(): Int {
        return layoutResId
    }

    override fun a(baseViewHolder: BaseViewHolder, item: Any?) {
        bindItem(baseViewHolder, item as P2.b_2)
    }

    fun bindItem(baseViewHolder: BaseViewHolder, item: P2.b_2) {
        // Items must be SubscribeNewLawData; any other type throws on this cast.
        val newLawData = item as SubscribeNewLawData
        baseViewHolder.setText(R.id.title_text_view, newLawData.title)

        // Joins the publisher and issued number with " | " when both are non-empty. Otherwise it
        // shows the publisher, falling back to issuedNo even when that is empty.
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
        // publishDate is shown as received, without DateUtil2 formatting.
        baseViewHolder.setText(R.id.time_text_view, newLawData.publishDate)
    }
}
