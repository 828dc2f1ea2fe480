/*
 * Binds each customer service or follow-up record into one row: the avatar, the creation date and
 * hour:minute, the author name and the content. The divider line under a row is hidden only for
 * the last item in the adapter's data.
 */
package com.fenverex.dls.ui.customer.view

import app.util2.DateUtil2
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 跟进记录和服务记录
 */
class ServiceRecordAdapter(data:MutableList<CustomerServiceRecordDto>):BaseQuickAdapter<CustomerServiceRecordDto,BaseViewHolder>(R.layout.item_customer_service_record,data) {


    fun bindItem(holder: BaseViewHolder, item: CustomerServiceRecordDto){
        val sdv:CircleImageView = holder.getView(R.id.head_img)
        ImageLoader.loadWithPlaceholder(item.avatar,sdv)
        val date = DateUtil2.formatWith(item.createTime,DateUtil2.dateFormat)
        val time = DateUtil2.formatWith(item.createTime,DateUtil2.hourMinuteFormat)
        holder.setText(R.id.tv_title,date)
        holder.setText(R.id.time_date_second,time)
        holder.setText(R.id.name,item.createByName)
        holder.setText(R.id.content_expand,item.content)

        // Visibility is set in both branches because recycled holders keep the state of the row
        // they showed before. With 5 records, only position 4 hides line_bottom.
        if (holder.adapterPosition == (data.size-1)){
            holder.setVisible(R.id.line_bottom,false)
        }else{
            holder.setVisible(R.id.line_bottom,true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomerServiceRecordDto) {
        bindItem(holder, item)
    }
}
