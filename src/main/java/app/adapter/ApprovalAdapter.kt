/*
 * Binds each ApprovalDto to one adapter_approval row through BaseQuickAdapter, which calls convert
 * for each item shown; convert hands off to convertItem, which fills the title, business name and
 * formatted creation time.
 */
package app.adapter

import com.fenverex.dls.R

import app.util2.DateUtil2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.dto.ApprovalDto

class ApprovalAdapter(woekList: MutableList<ApprovalDto>) :
    BaseQuickAdapter<ApprovalDto, BaseViewHolder>(R.layout.adapter_approval, woekList) {

    override fun convert(holder: BaseViewHolder, item: ApprovalDto) {
        convertItem(holder, item)
    }

    fun convertItem(helper: BaseViewHolder, item: ApprovalDto) {
        item.title?.let { helper.setText(R.id.titleText, it) }
        helper.setText(R.id.typeText, item.businessName)
        // A null createTime leaves timeText untouched; otherwise the value goes through toLong()
        // and is formatted with DateUtil2.dateTimeFormat.
        item.createTime?.let {
            helper.setText(R.id.timeText, DateUtil2.formatWith(it.toLong(), DateUtil2.dateTimeFormat))
        }
    }


}
