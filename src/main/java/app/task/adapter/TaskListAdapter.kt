/*
 * Node adapter for the task list. It maps groups, tasks and empty placeholders to view types 0, 1
 * and 2, each drawn by the matching provider registered in init.
 */
package app.task.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.dto.TaskItem

class TaskListAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(TaskGroupDelegate())
        addNodeProvider(TaskItemDelegate())
        addNodeProvider(TaskEmptyDelegate())
    }

    /**
     * These types must equal each provider's itemViewType.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val item = data[position]) {
            is MyTaskList -> 0  // 任务组
            is TaskItem -> 1    // 任务项
            is TaskEmptyItem -> 2 // 空状态
            else -> -1
        }
    }

}
