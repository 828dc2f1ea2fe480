/*
 * Binds each FeeStair row: the fee goes through DecimalFormatter.centsToYuan into the
 * rmb_number_yuan2 format for tv_price, and tv_title shows the head-count range. Any entry in the
 * list that is not a FeeStair fails the cast in convert with ClassCastException.
 */
package adapter

import app.util2.DecimalFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.FeeStair

class FeeStairAdapter(dataList: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_fee_stair, dataList) {

    fun convertFeeStair(holder: BaseViewHolder, item: FeeStair) {
        val text = java.lang.String.format(context.getString(R.string.rmb_number_yuan2), "${DecimalFormatter.centsToYuan(item.fee)}")
        holder.setText(R.id.tv_price, text)
        // A max of 500 or more is shown as open-ended. For example, min 100 with max 500 reads
        // "100人以上", while min 10 with max 50 reads "10-50人".
        if (item.max >= 500) {
            holder.setText(R.id.tv_title, "${item.min}人以上")
        } else {
            holder.setText(R.id.tv_title, "${item.min}-${item.max}人")
        }


        // The background depends on row position, not on the data. Positions 0, 1 and 2 get
        // one set here; other rows have it cleared.
        if (holder.adapterPosition==0) {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.shape_fee_gradient)
        } else if (holder.adapterPosition==1) {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.shape_free_case03)
        } else if (holder.adapterPosition==2) {
            holder.setBackgroundResource(R.id.tv_title, R.drawable.shape_free_case02)
        } else {
            // Resource 0 removes any background a recycled holder may still carry from positions 0
            // to 2.
            holder.setBackgroundResource(R.id.tv_title, 0)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        convertFeeStair(helper, item as FeeStair)
    }


}
