/*
 * Shows the same nodes as the task list, but task rows go through TaskSearchDelegate, which
 * highlights the search keyword in titles.
 */
package app.task.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.dto.TaskItem

class TaskSearchAdapter : BaseNodeAdapter() {

    /**
     * Kept as a field so setSearchKey reaches the same provider instance the adapter draws with.
     */
    private val searchDelegate: TaskSearchDelegate = TaskSearchDelegate()

    init {
        addNodeProvider(TaskGroupDelegate())
        addNodeProvider(searchDelegate)
        addNodeProvider(TaskEmptyDelegate())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val item = data[position]) {
            is MyTaskList -> 0  // 任务组
            is TaskItem -> 1    // 任务项
            is TaskEmptyItem -> 2 // 空状态
            else -> -1
        }
    }

    /**
     * Only stores the keyword; rows already on screen change once they are bound again.
     */
    fun setSearchKey(key: String) {
        searchDelegate.setKeyword(key)
    }
}
