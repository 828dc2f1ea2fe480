/*
 * Plain project list; every row uses view type 0 and is bound by one ProjectItemBinder.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

class ProjectListAdapter : BaseNodeAdapter() {

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return 0
    }

    init {
        addItemProvider(ProjectItemBinder())
    }

}
