/*
 * Shows each JobTitleDto's value as the title, with a selection mark that is visible only when
 * select is true.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.JobTitleDto

class JobTitleAdapter(jobList: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_job_title, jobList) {

    fun convertJobTitle(holder: BaseViewHolder, item: JobTitleDto) {
        // Both branches set the mark, so a recycled row does not keep the previous item's
        // selection state.
        if (item.select) {
            holder.setGone(R.id.iv_select, false)
        } else {
            holder.setGone(R.id.iv_select, true)
        }
        holder.setText(R.id.tv_title, item.value)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        convertJobTitle(helper, item as JobTitleDto)
    }
}
