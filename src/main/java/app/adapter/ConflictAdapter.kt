/*
 * Fills each row of the item_conflict_list layout from a ConflactQuerryDto through
 * BaseQuickAdapter's convert callback. Name fields go through HtmlTextHelper.toHighlightedHtml,
 * and three string lists are each joined into one line. A missing contract number, date or contact
 * falls back to "--". Every bind sets the visibility of the three list sections and the main
 * contact label, so recycled rows do not carry it over from another item.
 */
package app.adapter

import app.util2.DateUtil2
import app.util2.HtmlTextHelper
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ConflactQuerryDto

class ConflictAdapter( conflictList: MutableList<ConflactQuerryDto>) : BaseQuickAdapter<ConflactQuerryDto, BaseViewHolder>(
    R.layout.item_conflict_list,conflictList) {

    override fun convert(holder: BaseViewHolder, item: ConflactQuerryDto) {
        holder.setText(R.id.tvTenantName, HtmlTextHelper.toHighlightedHtml(item.tenantName))
        item.let {
            it.contractNo?.let { result ->
                holder.setText(R.id.tvBussErp, result)
            } ?: run {
                holder.setText(R.id.tvBussErp, "--")
            }
            // Joins customerName with "、" between entries and nothing after the last; for example
            // ["A", "B", "C"] becomes "A、B、C", and an empty list gives "".
            var clients = ""
            it.customerName?.let {
                for (i in it.indices) {
                    if (i == it.size - 1) {
                        clients += it[i]
                    } else {
                        clients += (it[i] + "、")
                    }
                }
                holder.setText(R.id.tvClientName, HtmlTextHelper.toHighlightedHtml(clients))
            }

            var partners = ""
            it.targetParties?.let {
                for (i in it.indices) {
                    if (i == it.size - 1) {
                        partners += it[i]
                    } else {
                        partners += (it[i] + "、")
                    }
                }
                holder.setText(R.id.tvPartenerName, HtmlTextHelper.toHighlightedHtml(partners))
            }


            // targetName is joined the same way; an empty list still sets empty text, and the
            // llSign check below then hides the section.
            var signs = ""
            item.targetName?.let {
                for (i in it.indices) {
                    if (i == it.size - 1) {
                        signs += it[i]
                    } else {
                        signs += (it[i] + "、")
                    }
                }
                holder.setText(R.id.tvSignContactName, HtmlTextHelper.toHighlightedHtml(signs))
            }
            item.caseDate?.let {
                holder.setText(R.id.tvCreateDate, DateUtil2.formatWith(it.toLong(), DateUtil2.getDateFormat()))
            }  ?: run {
                holder.setText(R.id.tvCreateDate, "--")
            }
            it.contactName?.let {
                holder.setText(R.id.tvMainContactTel, HtmlTextHelper.toHighlightedHtml(it))
            } ?: run {
                holder.setText(R.id.tvMainContactTel, "--")
            }
            // Shows the tvMainContact label only when contactName is non-empty; TextUtils.isEmpty
            // treats null and "" alike.
            if (TextUtils.isEmpty(item.contactName)) {
                holder.setGone(R.id.tvMainContact, true)
            } else {
                holder.setGone(R.id.tvMainContact, false)
            }

            // Each section is shown only when its list is non-null and has at least one entry,
            // matching the joins above.
            if (it.targetName!=null && it.targetName!!.isNotEmpty()){
                holder.setGone(R.id.llSign,false)
            }
            else{
                holder.setGone(R.id.llSign,true)
            }

            if (it.targetParties!=null && it.targetParties!!.isNotEmpty()){
                holder.setGone(R.id.llPartner,false)
            }
            else{
                holder.setGone(R.id.llPartner,true)
            }
            if (it.customerName!=null && it.customerName!!.isNotEmpty()){
                holder.setGone(R.id.llCustomer,false)
            }
            else{
                holder.setGone(R.id.llCustomer,true)
            }
        }
    }
}
