/*
 * Binds a task group header row: its date, a task count, an arrow that shows expansion, and a top
 * spacer hidden on the first row. Tapping the row toggles the group through the owning adapter.
 * Tapping the date text posts a TaskGroupEvent on the default EventBus.
 */
package app.task.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.event.TaskGroupEvent

class TaskGroupDelegate : BaseNodeProvider() {

    companion object {
        /**
         * The layout position is read when the tap happens, so it gives the row's current place.
         * The group non-null assertions hold because bindGroup attaches this listener only when
         * group is set.
         */
        fun onGroupClick(data: MyTaskList, helper: BaseViewHolder, view: View?) {
            EventBus.getDefault().post(
                TaskGroupEvent(
                    groupId = data.group!!.groupId,
                    groupName = data.date,
                    groupStatus = data.group!!.groupStatus,
                    position = helper.getLayoutPosition()
                )
            )
        }
    }

    /**
     * Must equal the value both adapters' getItemType return for MyTaskList nodes.
     */
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.item_my_task_group_view

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindGroup(helper, data)
    }

    fun bindGroup(helper: BaseViewHolder, item: BaseNode) {
        val group = item as MyTaskList
        helper.setGone(R.id.tv_top_space, helper.getLayoutPosition() == 0)
        helper.setText(R.id.item_task_group_date, group.date)

        // A group holding only a TaskEmptyItem placeholder counts as empty. For example,
        // [TaskEmptyItem] shows (0), while three TaskItems show (3).
        if (group.items?.size == 1 && group.items!![0] is TaskEmptyItem) {
            helper.setText(R.id.ig_date_info, "(0)")
        } else if (group.items != null) {
            helper.setText(R.id.ig_date_info, "(" + group.items!!.size + ")")
        }
        if (group.isExpanded) {
            helper.setImageResource(R.id.iv_expand_status, R.drawable.down_arrow)
        } else {
            helper.setImageResource(R.id.iv_expand_status, R.drawable.btn_arrow_tree_right)
        }
        if (group.group != null) {
            helper.getView<AppCompatTextView>(R.id.item_task_group_date)
                .setOnClickListener { view ->
                    onGroupClick(
                        group,
                        helper,
                        view
                    )
                }
        }
    }

    /**
     * A tap anywhere on the header toggles the group at this adapter position, so collapseItem
     * also expands a collapsed group.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        collapseItem(helper, view, data, position)
    }

    /**
     * 展开或折叠分组
     */
    fun collapseItem(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (getAdapter()!!).expandOrCollapse(position, false, true)
    }
}
