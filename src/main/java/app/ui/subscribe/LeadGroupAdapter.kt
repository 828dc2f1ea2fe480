/*
 * Registers one LeadProvider and maps every position to type 0, which is its itemViewType while
 * spanSize stays 0.
 */
package app.ui.subscribe

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class LeadGroupAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(LeadProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return 0
    }
}
