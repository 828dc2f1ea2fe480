package app.project.adapter

import app.node.TreeNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class ProjectHeaderProvider : ProjectStateProvider() {

    override fun convert(helper: BaseViewHolder, data: TreeNode) {
        bindProjectState(helper, data)
    }

    // 定义不同的项目类型
    override val itemType: Int = 1
    /**
     * tv_add_model is hidden before super runs, so any setting super makes on this view applies
     * last.
     */
    override fun bindProjectState(helper: BaseViewHolder, item: TreeNode) {
        helper.setGone(R.id.tv_add_model, true)
        super.bindProjectState(helper, item)
    }


}
