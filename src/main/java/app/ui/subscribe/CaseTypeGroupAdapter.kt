/*
 * Registers one CaseTypeProvider and maps every position to type 0, which is the provider's
 * itemViewType while its spanSize stays 0.
 */
package app.ui.subscribe

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 案例类型adapter
 */
class CaseTypeGroupAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(CaseTypeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return 0
    }
}
