package app.project.adapter

import app.adapter.BaseProviderAdapter

class ProjectSearchAdapter : BaseProviderAdapter() {

    override fun getItemViewType(data: MutableList<out Any>, position: Int): Int {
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
