/*
 * A tree adapter for work-time date groups and their entries. It registers the header and entry
 * providers and maps each node class to the view type that provider declares.
 */
package app.worktime

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenverex.dls.dto.MyTimeing
import com.fenverex.dls.dto.MyTimeingList

class WorkTimeAdapter(_mode: Int) :
    BaseNodeAdapter() {

    init {
        addItemProvider(TimeingHeaderProvider())
        addItemProvider(TimeingItemProvider(_mode))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]

        // Returns -1 for any other node class; no provider is registered for that value.
        if(item is MyTimeingList) return 0;
        if(item is MyTimeing)return 1;
        return -1
    }

}
