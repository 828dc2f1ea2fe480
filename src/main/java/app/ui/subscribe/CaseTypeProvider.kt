/*
 * Binds a SubscribeCaseData row: a type label styled by publishTypeName, an optional court name,
 * the publish date from DateUtil2.formatDateOnly, and the title. Type 0 from CaseTypeGroupAdapter
 * matches itemViewType only while spanSize is 0.
 */
package app.ui.subscribe

import app.util2.DateUtil2
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeCaseData

/**
 * 案例类型adapterprovider
 */
class CaseTypeProvider : BaseNodeProvider() {
    val layoutResId: Int = R.layout.item_subscribe_case_type
    var spanSize: Int = 0

    override val itemViewType: Int
        get() = spanSize

    override val layoutId: Int
        get() = layoutResId

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        bindItem(baseViewHolder, item)
    }

    fun bindItem(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val caseTypeData = item as SubscribeCaseData
        // Calling equals on the literal gives false for a null publishTypeName, so null falls
        // through all three cases. Only these three names pick a background, and any other name
        // keeps the background the recycled view already had.
        when {
            ("典型案例".equals(caseTypeData.publishTypeName)) -> {
                baseViewHolder.setBackgroundResource(R.id.label_text_view, R.drawable.subscribe_case_item_type_bg_shape)
            }

            ("公报案例".equals(caseTypeData.publishTypeName)) -> {
                baseViewHolder.setBackgroundResource(R.id.label_text_view, R.drawable.subscribe_gbalaw_item_type_bg_shape)
            }

            ("指导性案例".equals(caseTypeData.publishTypeName)) -> {
                baseViewHolder.setBackgroundResource(R.id.label_text_view, R.drawable.subscribe_commonal_item_type_bg_shape)
            }
        }
        // Only the name 普通案例 hides the label. Null and every other name show it, and the label
        // text is set either way.
        if ("普通案例".equals(caseTypeData.publishTypeName)) {
            baseViewHolder.setGone(R.id.label_text_view, true)
        } else {
            baseViewHolder.setGone(R.id.label_text_view, false)
        }
        baseViewHolder.setText(R.id.label_text_view, caseTypeData.publishTypeName)
        // Null or empty hides the court view without clearing its old text; new text is written
        // only when the view is shown.
        if (caseTypeData.courtName.isNullOrEmpty()) {
            baseViewHolder.setGone(R.id.court_text_view, true)
        } else {
            baseViewHolder.setText(R.id.court_text_view, caseTypeData.courtName)
            baseViewHolder.setGone(R.id.court_text_view, false)
        }
        baseViewHolder.setText(R.id.time_text_view, DateUtil2.formatDateOnly(caseTypeData.publishDate))
        baseViewHolder.setText(R.id.title_text_view, caseTypeData.title)
    }
}
