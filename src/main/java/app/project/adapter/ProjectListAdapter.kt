package app.project.adapter

import app.adapter.BaseProviderAdapter

class ProjectListAdapter : BaseProviderAdapter() {

    /**
     * Every row is type 0, so ProjectItemBinder binds all items.
     */
    override fun getItemViewType(data: MutableList<out Any>, position: Int): Int {
        return 0
    }

    init {
        addItemProvider(ProjectItemBinder())
    }

}
