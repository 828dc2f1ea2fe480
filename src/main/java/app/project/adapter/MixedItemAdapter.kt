/*
 * Every row gets view type 0 except the last, which gets type 1, the type ProjectHeaderProvider
 * registers. In a one-row list, that single row is type 1.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

class MixedItemAdapter : BaseNodeAdapter() {

    // 最后一项使用类型 1，其余为类型 0
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data.size != position + 1) {
            0
        } else {
            1
        }
    }

    init {
        // 针对不同模块使用不同绑定器
        addItemProvider(ProjectStateProvider())
        addItemProvider(ProjectHeaderProvider())
    }

}
