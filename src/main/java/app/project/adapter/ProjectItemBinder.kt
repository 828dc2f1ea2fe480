/*
 * Base binding for a project row in matter_item: title, type, task list, status text, open date
 * and member icons. It hands tasks and icons to the TaskLinearLayoutCompat and
 * IconLinearLayoutCompat views. Subclasses extend bindItem, as HighlightProjectBinder does, and
 * may override onChildClicked, which receives the clicks the node adapter forwards to onClick.
 */
package app.project.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import app.util2.DateUtil2
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ProjectInfoData
import com.fenverex.dls.widget.IconLinearLayoutCompat
import com.fenverex.dls.widget.TaskLinearLayoutCompat

open class ProjectItemBinder : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindItem(helper, data)
    }

    // layoutResId
    override val layoutId: Int = R.layout.matter_item


    override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        onChildClicked(holder, view, data, position)
    }

    open fun onChildClicked(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {}

    override val itemViewType: Int = 0

    open fun bindItem(helper: BaseViewHolder, node: BaseNode) {
        val item = node as ProjectInfoData
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_type, item.projectType)
        helper.getView<TaskLinearLayoutCompat>(R.id.tv_task).setProjectTask(item.taskNameList)

        helper.setText(R.id.tv_project_status, getStatusText(item.projectStatus))

        // The time view is gone when openDate is null, so a recycled row cannot show the previous
        // row's date.
        helper.setGone(R.id.tv_time, item.openDate == null)
        item.openDate?.let {
            val dateText = DateUtil2.formatWith(it, DateUtil2.dateFormat)
            helper.setText(R.id.tv_time, dateText)
        }

        val iconLayout = helper.getView<IconLinearLayoutCompat>(R.id.icl_icon)
        // Visibility is set through the holder and again directly on the view, both using the same
        // null-or-empty test.
        helper.setGone(R.id.icl_icon, item.userList.isNullOrEmpty())
        if (!item.userList.isNullOrEmpty()) {
            iconLayout.visibility = View.VISIBLE
            iconLayout.setIconUserList(item.userList)
        } else {
            iconLayout.visibility = View.GONE
        }

    }

    /**
     * Any code other than 2 or 3, including 0, shows the same text as code 1.
     */
    private fun getStatusText(projectStatus: Int): String {
        return when (projectStatus) {
            1 -> "立项中"
            2 -> "已暂停"
            3 -> "已办结"
            else -> "立项中"
        }
    }

}
