/*
 * Draws the placeholder row for a task group with no tasks, under view type 2.
 */
package app.task.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

open class TaskEmptyDelegate : BaseNodeProvider() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_task_empty

    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        bindEmptyItem(holder, data)
    }

    /**
     * Open so a subclass can fill the empty row; the base version leaves the inflated layout as it
     * is.
     */
    open fun bindEmptyItem(helper: BaseViewHolder, item: BaseNode) {
        // 空状态项不需要额外处理
    }
}
