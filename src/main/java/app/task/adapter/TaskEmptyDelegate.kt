package app.task.adapter

import node.TreeNode
import app.adapter2.LegacyOpenId
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

open class TaskEmptyDelegate : LegacyOpenId() {
    /**
     * This must stay equal to the code the adapters return for TaskEmptyItem.
     */
    override fun getItemType(): Int = 2
    override fun getLayoutRes(): Int = R.layout.item_task_empty

    override fun convert(holder: BaseViewHolder, data: Any) {
        bindEmptyItem(holder, data as TreeNode)
    }

    /**
     * Binds nothing by default. Subclasses may override it to fill the empty layout.
     */
    open fun bindEmptyItem(helper: BaseViewHolder, item: TreeNode) {
        // 空状态项不需要额外处理
    }
}
