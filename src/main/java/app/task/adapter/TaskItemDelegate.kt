/*
 * Binds one task row from a TaskItem: completion icon, title, optional relation label, start and
 * end times, and member avatars. A taskStatus of 1 counts as done. It swaps the icon, switches the
 * title to the title_2 color and hides the timing row. Icon taps only post TaskCompleteEvent or
 * TimeingEvent on the default EventBus, and a row tap opens TaskDetailActivity. bindTask and
 * openTaskDetail are open so subclasses can extend binding or the row action.
 */
package app.task.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util2.DateUtil2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.TaskItem
import com.fenverex.dls.event.TaskCompleteEvent
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.ui.task.view.TaskDetailActivity
import com.fenverex.dls.widget.IconLinearLayoutCompat

open class TaskItemDelegate : BaseNodeProvider() {

    companion object {
        /**
         * Sends the status the task had at bind time and the layout position read at tap time. It
         * changes nothing on the row itself.
         */
        fun onCompleteClick(helper: BaseViewHolder, taskItem: TaskItem, view: View?) {
            // 不做其他处理，只发事件
            EventBus.getDefault().post(
                TaskCompleteEvent(
                    position = helper.getLayoutPosition(),
                    taskStatus = taskItem.taskStatus,
                    taskId = taskItem.taskId
                )
            )
        }

        fun onTimingClick(taskItem: TaskItem, view: View?) {
            // Posts only the task id with a fixed type value, and reads or changes no row state.
            EventBus.getDefault().post(TimeingEvent(type = 5, taskId = taskItem.taskId))
        }
    }

    /**
     * Must match the value TaskListAdapter and TaskSearchAdapter return for TaskItem nodes.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_task_detail

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindTask(helper, data)
    }

    open fun bindTask(helper: BaseViewHolder, item: BaseNode) {
        val taskItem = item as TaskItem
        helper.setImageResource(
            R.id.item_iv_task_complete,
            if (taskItem.taskStatus == 1) R.drawable.selected else R.drawable.unselect
        )
        helper.setGone(R.id.ll_timing, taskItem.taskStatus == 1)
        helper.setText(R.id.item_tv_task_title, taskItem.taskName)
        helper.setTextColorRes(
            R.id.item_tv_task_title,
            if (taskItem.taskStatus == 1) R.color.title_2 else R.color.default_text
        )
        helper.setGone(R.id.tx_task_type, TextUtils.isEmpty(taskItem.relevanceName))
        helper.setText(R.id.tx_task_type, taskItem.relevanceName)

        // A time that is null or not above zero hides its label, so a startTime of 0 stays hidden.
        // toLong widens the stored value before formatting with DateUtil2.dateTimeFormat.
        helper.setGone(R.id.item_tv_start_time, taskItem.startTime == null || taskItem.startTime!! <= 0)
        if (taskItem.startTime != null) {
            helper.setText(
                R.id.item_tv_start_time,
                "开始时间" + "  " + DateUtil2.formatWith(
                    taskItem.startTime!!.toLong(),
                    DateUtil2.dateTimeFormat
                )
            )
        }
        helper.setGone(R.id.item_tv_end_time, taskItem.endTime == null || taskItem.endTime!! <= 0)
        if (taskItem.endTime != null) {
            helper.setText(
                R.id.item_tv_end_time,
                "结束时间" + "  " + DateUtil2.formatWith(
                    taskItem.endTime!!.toLong(),
                    DateUtil2.dateTimeFormat
                )
            )
        }
        // The avatar strip is shown and filled only for a non-empty member list. Otherwise it is
        // hidden, so a recycled row shows no avatars from an earlier task.
        val member: IconLinearLayoutCompat =
            helper.getView<IconLinearLayoutCompat>(R.id.ll_avatar) as IconLinearLayoutCompat
        helper.setGone(R.id.ll_avatar, taskItem.member == null || taskItem.member!!.isEmpty())
        if (taskItem.member != null && !taskItem.member!!.isEmpty()) {
            member.visibility = View.VISIBLE
            member.setIconMemberList(taskItem.member)
        } else {
            member.visibility = View.GONE
        }
        // Listeners are set again on every bind, so each one captures the TaskItem now bound to
        // this holder.
        helper.getView<AppCompatImageView>(
            R.id.item_iv_task_complete
        ).setOnClickListener { view: View? -> onCompleteClick(helper, taskItem, view) }
        helper.getView<AppCompatImageView>(
            R.id.item_time_icon
        ).setOnClickListener { view: View? -> onTimingClick(taskItem, view) }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        openTaskDetail(helper, view, data, position)
    }

    open fun openTaskDetail(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val projectItem = data as TaskItem
        // Passes only the task id, and uses the provider's context to start the detail screen.
        TaskDetailActivity.startFromContext(context, projectItem.taskId)
    }
}
