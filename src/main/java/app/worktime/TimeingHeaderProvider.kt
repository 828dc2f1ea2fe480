/*
 * Renders the group header row, view type 0, for MyTimeingList nodes in the work-time tree list,
 * and expands or collapses the group when it is tapped. convert delegates to bindHeader, which
 * sets the date, the entry count and a caret that follows isExpanded. A click hands the position
 * to the owning node adapter, so the header's next bind shows the caret for the new state.
 */
package app.worktime

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.MyTimeingList

class TimeingHeaderProvider : BaseNodeProvider() {
    override val layoutId: Int = R.layout.uikit_worktime_timeing_header_item
    /**
     * Must equal the 0 that WorkTimeAdapter.getItemType returns for MyTimeingList, or this
     * provider is never chosen.
     */
    override val itemViewType: Int = 0

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindHeader(helper, data)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // getAdapter() is non-null-asserted, so this throws NullPointerException if the provider
        // is not attached to an adapter.
        toggleExpand(helper, view, data, position);
    }

    /** 头部视图 */
    fun bindHeader(
        helper: BaseViewHolder,
        data: BaseNode
    ) {
        // Throws ClassCastException if a node of another class is bound with view type 0.
        val item = data as MyTimeingList

        // view_timeingHeader is hidden only at layout position 0 and shown for every later header.
        helper.setGone(R.id.view_timeingHeader, helper.layoutPosition == 0)

        // 设置节点标题
        helper.setText(R.id.txt_title, item.date)

        // A group with 3 entries shows "(3)". The count is set only when items is non-null.
        if (item.items != null) {
            helper.setText(R.id.txt_nums, "(${item.items!!.size})")
        }

        // 节点折叠/展开图标
        if (item.isExpanded) helper.setImageResource(
            R.id.img_caret, R.drawable.baseline_arrow_drop_down_black_24dp
        ) // 箭头展开

        else helper.setImageResource(
            R.id.img_caret, R.drawable.outline_arrow_right_black_24
        ) // 箭头收缩

    }

    /** 折叠展开节点 */
    fun toggleExpand(helper: BaseViewHolder, view:View, data: BaseNode, position: Int) {
        // 110：展开/折叠时父节点的局部刷新 payload
        getAdapter()!!.expandOrCollapse(position, false, true, 110)
    }

}
