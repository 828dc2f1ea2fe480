/*
 * Binds one row of the department picker: a tick that reflects isSelect, the label, and a click
 * handler. Taps and preselect matches are reported by adapter position to the listener that
 * DepartmentSelectAdapter installs, and that adapter owns the single-selection state. A pending
 * value set before binding makes the first bound row whose value matches it select itself.
 */
package app.project.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.DepartmentDto

class DepartmentProvider : BaseNodeProvider() {

    private var listener: DepartmentSelectAdapter.OnDepartmentSelectListener? = null

    private var pendingValue = ""

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        bindItem(holder, item)
    }

    override val layoutId: Int = R.layout.department_item

    override val itemViewType: Int = 0

    private fun bindItem(holder: BaseViewHolder, item: BaseNode) {
        val data = item as DepartmentDto
        // Without a listener, the matching row is still ticked, but pendingValue stays set, so
        // later binds of a matching row try again.
        if (data.value == pendingValue) {
            data.isSelect = true
            // 只有回调成功时才清空待选值
            if (listener != null) {
                listener!!.onItemPreselect(holder.layoutPosition)
                pendingValue = ""
            }
        }

        if (data.isSelect) {
            holder.setImageResource(R.id.iv_select, R.mipmap.send_selected_icon)
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.default_icon_svg)
        }

        holder.setText(R.id.tv_name,data.label )

        // layoutPosition is read when the row is tapped, not when it is bound, so the reported
        // position follows the row if it moves.
        holder.getView<LinearLayout>(R.id.ll_card).setOnClickListener {
            listener?.onItemSelect(holder.layoutPosition)
        }

    }


    fun setPendingValue(value: String) {
        this.pendingValue = value
    }

    fun setListener(listener: DepartmentSelectAdapter.OnDepartmentSelectListener) {
        this.listener = listener
    }
}
