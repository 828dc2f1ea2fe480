/*
 * Binds UserOrderDto rows in an order list: avatar, company name, creation time, regulatory type
 * label, head count, duration, order number, paid amount, and an invoice action whose text and
 * color follow invoiceStatus. Optional numeric fields hide their label and value views together
 * when they are null or zero. Entries that are not UserOrderDto fail the cast in convert.
 */
package adapter

import androidx.core.content.ContextCompat
import app.config2.CorpTypeLabels
import app.util2.DateUtil2
import app.util2.DecimalFormatter
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.UserOrderDto
import de.hdodenhof.circleimageview.CircleImageView

class UserOrderAdapter(setMealList: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user_order, setMealList) {

    fun convertUserOrder(holder: BaseViewHolder, item: UserOrderDto) {
        val view = holder.getView<CircleImageView>(R.id.img_avatar)
        ImageLoader.loadOrPlaceholder(item.avatar, view)

        holder.setText(R.id.tv_title, item.corpName)
        item.createTime?.apply {
            holder.setText(R.id.tv_time, DateUtil2.formatWith(this, DateUtil2.dateTimeFormat))
        }
        // A null versionType passes null as the text. Otherwise CorpTypeLabels maps the value to a
        // label.
        holder.setText(R.id.tv_regulatory_type, item.versionType?.let { CorpTypeLabels.getCorpTypeLabel(it) })
        if (item.peopleNumber != null && item.peopleNumber != 0) {
            holder.setGone(R.id.tv_number, false)
            holder.setGone(R.id.tv_peo, false)
            var peole=""
            // When peopleNumberAdd is non-zero, both counts feed the two-argument format (for
            // example 50 and 10). Otherwise only peopleNumber fills the single-argument format.
            peole = if(item.peopleNumberAdd!=null&&item.peopleNumberAdd!=0){
                java.lang.String.format(context.resources.getString(R.string.text_user_order_peole_add), item.peopleNumber, item.peopleNumberAdd)
            } else {
                java.lang.String.format(context.resources.getString(R.string.text_user_order_peole), item.peopleNumber)
            }
            holder.setText(R.id.tv_peo, peole)
        } else {
            holder.setGone(R.id.tv_number, true)
            holder.setGone(R.id.tv_peo, true)
        }

        // duration follows the same rule. Null or 0 hides tv_month and tv_month_number, and any
        // other value fills the month format.
        if (item.duration != null && item.duration != 0) {
            holder.setGone(R.id.tv_month, false)
            holder.setGone(R.id.tv_month_number, false)
            holder.setText(R.id.tv_month_number, java.lang.String.format(context.resources.getString(R.string.text_user_order_month), item.duration))
        } else {
            holder.setGone(R.id.tv_month, true)
            holder.setGone(R.id.tv_month_number, true)
        }

        item.orderNo?.apply {
            holder.setText(R.id.tv_order, item.orderNo)
        }

        // Clearing the price first leaves it blank when payAmount is null, so a recycled row's
        // amount is not shown.
        holder.setText(R.id.tv_price, "")
        item.payAmount?.let {
            holder.setText(R.id.tv_price, java.lang.String.format(context.resources.getString(R.string.rmb_number_yuan2), DecimalFormatter.centsToYuan(it.toDouble()).toString()))
        }

        // Status 0 offers "开发票" (issue invoice), 1 shows "开票中…" (in progress) in the tec_com_txt
        // color, 2 shows "查看发票" (view invoice) and 3 shows "重开发票" (reissue). Status 3 is the only
        // one that shows tv_invoice_re, and any other value changes none of these views.
        when (item.invoiceStatus) {
            0 -> {
                holder.setText(R.id.tv_invoice, "开发票")
                holder.setTextColor(R.id.tv_invoice, ContextCompat.getColor(context, R.color.colorPrimary))
                holder.setGone(R.id.tv_invoice_re, true)
            }
            1 -> {
                holder.setText(R.id.tv_invoice, "开票中…")
                holder.setTextColor(R.id.tv_invoice, ContextCompat.getColor(context, R.color.tec_com_txt))
                holder.setGone(R.id.tv_invoice_re, true)
            }
            2 -> {
                holder.setText(R.id.tv_invoice, "查看发票")
                holder.setTextColor(R.id.tv_invoice, ContextCompat.getColor(context, R.color.colorPrimary))
                holder.setGone(R.id.tv_invoice_re, true)
            }
            3 -> {
                holder.setText(R.id.tv_invoice, "重开发票")
                holder.setTextColor(R.id.tv_invoice, ContextCompat.getColor(context, R.color.colorPrimary))
                holder.setVisible(R.id.tv_invoice_re, true)
            }
        }


    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        convertUserOrder(helper, item as UserOrderDto)
    }

}
