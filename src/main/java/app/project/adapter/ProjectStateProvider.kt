/*
 * Fills one row of a node-based list with a ProjectStateItemData node: the header shows the node's
 * date, and the row shows the handler's avatar and name, the item's time and the item's title.
 */
package app.project.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import app.util2.DateUtil2
import app.util2.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ProjectStateItemData

open class ProjectStateProvider:BaseNodeProvider() {
    /**
     * Item type 0 routes nodes to this provider, and the row is inflated from the task group
     * layout.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.layout_recycleview_project_task_group
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any other BaseNode type makes this cast throw ClassCastException, so only
        // ProjectStateItemData nodes may carry item type 0.
        val project = item as ProjectStateItemData

        helper.setText(R.id.tv_header, project.date)
        ImageLoader.loadWithPlaceholderAndError(project.item.handler.avatar,helper.getView(R.id.item_avatar) as ImageView)
        helper.setText(R.id.item_name,project.item.handler.name)
        // The time is formatted with hourMinuteFormat, so the row shows only hours and minutes.
        helper.setText(R.id.item_text,DateUtil2.formatWith(project.item.time, DateUtil2.hourMinuteFormat))
        helper.setText(R.id.item_time,project.item.title)
    }
}
