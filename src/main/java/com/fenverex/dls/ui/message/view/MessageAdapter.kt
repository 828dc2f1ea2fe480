/*
 * Binds each MessageDto to the row layout. A null title or tag becomes empty text, and an empty
 * tag hides its view. A missing or non-positive notice date shows no time. The read flag both
 * hides the unread dot and greys the title.
 */
package com.fenverex.dls.ui.message.view

import android.graphics.Color
import app.util.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.MessageDto

/**
 * One row of the message centre's lists: title, tag and time, with an unread dot; read rows are
 * greyed.
 */
class MessageAdapter(data: MutableList<MessageDto>) :
    BaseQuickAdapter<MessageDto, BaseViewHolder>(R.layout.item_message, data) {

    override fun convert(holder: BaseViewHolder, item: MessageDto) {
        holder.setText(R.id.message_title, item.title ?: "")
        holder.setText(R.id.message_tag, item.tag ?: "")
        holder.setGone(R.id.message_tag, item.tag.isNullOrEmpty())
        val date = item.noticeDate
        // Only a positive timestamp is formatted; 0 or null leaves the time blank.
        holder.setText(R.id.message_time, if (date != null && date > 0) DateFormatUtils.formatDate(date) else "")
        holder.setGone(R.id.message_unread, item.read)
        holder.setTextColor(R.id.message_title, if (item.read) Color.parseColor("#999999") else Color.parseColor("#333333"))
    }
}
