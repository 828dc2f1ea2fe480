/*
 * Binds a SubscribeLeadData row: the title, a place line built from province and city, an optional
 * purchaser, the date from DateUtil2.formatDateOnly, and a label chosen by businessType. Label
 * colors are resolved through the provider's context. LeadGroupAdapter asks for type 0, which
 * matches itemViewType only while spanSize is 0.
 */
package app.ui.subscribe

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util2.DateUtil2
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeLeadData

class LeadProvider : BaseNodeProvider() {
    val layoutResId: Int = R.layout.item_subscribe_lead
    var spanSize: Int = 0

    override val itemViewType: Int
        get() = spanSize

    override val layoutId: Int
        get() = layoutResId

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        bindItem(baseViewHolder, item)
    }

    fun bindItem(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val leadData = item as SubscribeLeadData
        baseViewHolder.setText(R.id.title_text_view, leadData.title)

        // TextUtils.isEmpty counts both null and "" as empty. When both names are present the
        // result is province|city with no spaces, so province A and city B give A|B. When only one
        // is present, that one is shown alone, and when neither is present the text is empty.
        baseViewHolder.setText(
            R.id.place_text_view,
            (if (!TextUtils.isEmpty(leadData.cityName) && !TextUtils.isEmpty(leadData.provinceName)) {
                leadData.provinceName + "|" + leadData.cityName
            } else if (!TextUtils.isEmpty(
                    leadData.cityName
                )
            ) {
                leadData.cityName
            } else if (!TextUtils.isEmpty(
                    leadData.provinceName
                )
            ) {
                leadData.provinceName
            } else {
                ""
            }) as CharSequence?
        )

        // The court view is shown when there is a purchaser and removed otherwise. The text is set
        // in both cases, so an empty purchaser still overwrites the recycled value.
        if (!TextUtils.isEmpty(leadData.purchaser)) {
            baseViewHolder.setVisible(R.id.court_text_view, true)
        } else {
            baseViewHolder.setGone(R.id.court_text_view, true)
        }
        baseViewHolder.setText(R.id.court_text_view, leadData.purchaser)

        baseViewHolder.setText(
            R.id.time_text_view,
            DateUtil2.formatDateOnly(leadData.publishDate)
        )
        // Types 1 and 2 each set the label's text, color and background and show both the label
        // and the arrow. Every other value, including 0, hides both and leaves the label's
        // previous styling in place.
        if (leadData.businessType == 1) {
            baseViewHolder.setText(R.id.label_text_view, "招标采购")
            baseViewHolder.setTextColor(
                R.id.label_text_view, ContextCompat.getColor(
                    context,
                    R.color.search_blue
                )
            )
            baseViewHolder.setBackgroundResource(
                R.id.label_text_view,
                R.drawable.subscribe_tender_text_view_shape
            )
            baseViewHolder.setGone(R.id.label_text_view, false)
            baseViewHolder.setGone(R.id.arrow_image_view, false)
        } else if (leadData.businessType == 2) {
            baseViewHolder.setText(R.id.label_text_view, "涉诉公告")
            baseViewHolder.setTextColor(
                R.id.label_text_view, ContextCompat.getColor(
                    context,
                    R.color.search_orange_2
                )
            )
            baseViewHolder.setBackgroundResource(
                R.id.label_text_view,
                R.drawable.subscribe_proceeding_announcement_text_view_shape
            )
            baseViewHolder.setGone(R.id.label_text_view, false)
            baseViewHolder.setGone(R.id.arrow_image_view, false)
        } else {
            baseViewHolder.setGone(R.id.label_text_view, true)
            baseViewHolder.setGone(R.id.arrow_image_view, true)
        }
    }
}
