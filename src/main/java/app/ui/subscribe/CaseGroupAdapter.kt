/*
 * Registers one CaseItemProvider and reports type 0 for every position, which is the provider's
 * itemViewType while its spanSize stays 0.
 */
package app.ui.subscribe

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class CaseGroupAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(CaseItemProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int = 0
}
