/*
 * Binds the view-type-1 row like its parent ProjectStateProvider, but first hides tv_add_model.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class ProjectHeaderProvider : ProjectStateProvider() {

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindProjectState(helper, data)
    }

    // 定义不同的项目类型
    override val itemViewType: Int = 1
    fun bindProjectState(helper: BaseViewHolder, item: BaseNode) {
        helper.setGone(R.id.tv_add_model, true)
        // This calls the parent's convert rather than this class's override, so the call does not
        // loop back here.
        super.convert(helper, item)
    }


}
