/*
 * Binds each withdrawal record into an item_withdraw row. The row shows the reason text and a
 * formatted time. It also shows a status whose label, color and left icon depend on item.state.
 */
package com.fenverex.dls.ui.my.view.fission

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util2.DateUtil2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.activity.WithdrawDto

class WithdrawRecordAdapter(data: MutableList<WithdrawDto>) :
    BaseQuickAdapter<WithdrawDto, BaseViewHolder>(R.layout.item_withdraw, data) {



    override fun convert(holder: BaseViewHolder, item: WithdrawDto) {
        // The status is kept as a view so its icon can be set on it directly.
        val status = holder.getView<AppCompatTextView>(R.id.itemStatus)
        holder.setText(R.id.itemWhy, item.content)
        // With a null date the time text is cleared, so a recycled row shows no earlier time.
        item.date?.let    {
            // date is turned into a Long before DateUtil2 formats it with chineseDateTimeFormat.
            holder.setText(R.id.itemTime, DateUtil2.formatWith(it.toLong(), DateUtil2.chineseDateTimeFormat))
        } ?: holder.setText(R.id.itemTime, "")
        holder.setText(R.id.itemWhy,item.content)
        // States 1, 2 and 3 mean in progress, arrived and failed, and each one sets the label,
        // color and icon. For any other value, this method leaves the status view as it was.
        when (item.state) {
            1 -> {
                holder.setTextColor(R.id.itemStatus, ContextCompat.getColor(context, R.color.orange))
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_withdrawing)
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size; without this the icon would have no size. A null drawable
                // leaves the status without an icon.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                status.setCompoundDrawables(drawable, null, null, null)
                holder.setText(R.id.itemStatus, "提现中")
            }
            2 -> {
                holder.setText(R.id.itemStatus, "已到账")
                holder.setTextColor(R.id.itemStatus, ContextCompat.getColor(context, R.color.green_primary))

                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_withdrawed)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                status.setCompoundDrawables(drawable, null, null, null)
            }
            3 -> {
                holder.setText(R.id.itemStatus, "提现失败")
                holder.setTextColor(R.id.itemStatus, ContextCompat.getColor(context, R.color.red_primary))

                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_withdraw_fail)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                status.setCompoundDrawables(drawable, null, null, null)
            }
        }

    }



    companion object {

    }
}
