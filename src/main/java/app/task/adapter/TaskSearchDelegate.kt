/*
 * Extends task row binding to color the first match of the current keyword in the task title.
 */
package app.task.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.TaskItem

class TaskSearchDelegate : TaskItemDelegate() {

    /**
     * An empty string means no highlighting; the value is set through
     * TaskSearchAdapter.setSearchKey.
     */
    private var keyword: String = ""

    fun setKeyword(key: String) {
        keyword = key
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindTask(helper, data)
    }

    override fun bindTask(helper: BaseViewHolder, item: BaseNode) {
        super.bindTask(helper, item)
        if (keyword.isNotEmpty()) {
            val tempItem = item as TaskItem
            // Matching is case-sensitive and colors only the first occurrence. For example, the
            // title Weekly report with the keyword report gives index 7 and a span from 7 until
            // 13.
            val index: Int = tempItem.taskName.indexOf(keyword)
            if (index != -1) {
                val ss = SpannableString(tempItem.taskName)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2F78FF")),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_task_title, ss)
            }
        }
    }
}
