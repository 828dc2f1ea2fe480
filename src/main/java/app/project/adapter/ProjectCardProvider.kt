/*
 * Binds a selectable project card for ProjectSelectAdapter: a tick from isSelect, title, type,
 * tasks, status text, open date and up to three member avatars. A tap reports the row's layout
 * position to the listener the adapter installs. The adapter then flips isSelect and requests a
 * redraw, which runs this binding again.
 */
package app.project.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import app.util2.DateUtil2
import app.util2.ImageLoader
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ProjectInfoData

class ProjectCardProvider : BaseNodeProvider() {

    private var listener: ProjectSelectAdapter.OnItemSelectListener? = null

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindItem(helper, data)
    }

    // layoutResId
    override val layoutId: Int = R.layout.project_card_item

    override val itemViewType: Int = 0

    private fun bindItem(helper: BaseViewHolder, node: BaseNode) {
        val item = node as ProjectInfoData
        if(item.isSelect){
            helper.setImageResource(
                R.id.iv_select,
                R.mipmap.send_selected_icon
            )
        }else {
            helper.setImageResource(
                R.id.iv_select,
                R.mipmap.default_icon_svg
            )
        }
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_type, item.projectType)

        // The placeholder is shown when taskNameList is null or empty.
        val task = if (item.taskNameList.isNullOrEmpty()) {
            "暂无关联任务项"
        } else {
            // Tasks are joined one per line; for example, ["A", "B"] shows as two lines.
            item.taskNameList?.joinToString("\n")
        }
        helper.setText(R.id.tv_task, task)

        helper.setText(R.id.tv_project_status, getStatusText(item.projectStatus))

        // The date is formatted with DateUtil2.dateFormat; when openDate is null, tv_time is left
        // untouched.
        item.openDate?.let {
            val dateText = DateUtil2.formatWith(it.toLong(), DateUtil2.dateFormat)
            helper.setText(R.id.tv_time, dateText)
        }

        // Each avatar slot loads the matching user in userList and is hidden when there is no such
        // user; an empty or null list hides all three.
        if (!item.userList.isNullOrEmpty()) {
            helper.setVisible(R.id.iv_icon1, true)
            ImageLoader.loadOrPlaceholder(item.userList[0].avatar, helper.getView(R.id.iv_icon1))
            // Example: with two users, icons 1 and 2 show and icon 3 is gone; users after the
            // third are not shown.
            val user2 = item.userList.getOrNull(1)
            helper.setGone(R.id.iv_icon2, user2 == null)
            user2?.let { ImageLoader.loadOrPlaceholder(it.avatar, helper.getView(R.id.iv_icon2)) }
            val user3 = item.userList.getOrNull(2)
            helper.setGone(R.id.iv_icon3, user3 == null)
            user3?.let { ImageLoader.loadOrPlaceholder(it.avatar, helper.getView(R.id.iv_icon3)) }

        } else {
            helper.setGone(R.id.iv_icon2, true)
            helper.setGone(R.id.iv_icon3, true)
            helper.setGone(R.id.iv_icon1, true)
        }

        // The listener is attached on every bind, and layoutPosition is read at tap time.
        helper.getView<LinearLayout>(R.id.ll_card).setOnClickListener {
            listener?.onItemSelect(helper.layoutPosition)
        }

    }

    /**
     * Any code other than 2 or 3 shows the same text as code 1.
     */
    private fun getStatusText(projectStatus: Int): String {
        return when (projectStatus) {
            1 -> "立项中"
            2 -> "已暂停"
            3 -> "已接办"
            else -> "立项中"
        }
    }

    /**
     * The adapter calls this before rows are bound; until it is set, taps do nothing.
     */
    fun setListener(listener: ProjectSelectAdapter.OnItemSelectListener) {
        this.listener = listener
    }


}
