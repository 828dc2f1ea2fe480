/*
 * Project search results list whose rows are bound by the one HighlightProjectBinder.
 * setHighlightKeyword passes the search term to that binder for colouring titles.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

class ProjectSearchAdapter : BaseNodeAdapter() {

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return 0
    }

    // 实例化高亮绑定器
    private val highlightBinder = HighlightProjectBinder()

    init {
        addItemProvider(highlightBinder)
    }

    // 设置高亮关键字
    fun setHighlightKeyword(key: String) {
        highlightBinder.setKeyword(key)
    }

}
