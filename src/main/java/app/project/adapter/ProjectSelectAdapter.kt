/*
 * Single-choice project list: ProjectCardProvider draws each card and reports taps to the listener
 * created here. That listener keeps selectedPosition and the items' isSelect flags in step and
 * redraws the changed rows. getSelectedItem returns the item at the stored position, or null when
 * nothing is chosen.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter
import android.util.Log
import com.fenverex.dls.dto.ProjectInfoData

class ProjectSelectAdapter : BaseNodeAdapter() {
    /**
     * An index into data, or -1 for none; only taps change it.
     */
    private var selectedPosition = -1
    private var projectAdapter = ProjectCardProvider()
    private var itemSelectListener: OnItemSelectListener? = null

    override fun getItemType(data: List<BaseNode>, position: Int): Int = 0

    init {
        itemSelectListener = object : ProjectSelectAdapter.OnItemSelectListener {
            override fun onItemSelect(position: Int) {
                Log.d("jdoe", "onItemSelect: position:$position")
                // Tapping the chosen card again deselects it. Example: with card 1 chosen, tapping
                // card 3 unticks card 1, ticks card 3 and redraws both.
                if (selectedPosition == position) {
                    selectedPosition = -1
                    (data[position] as ProjectInfoData).isSelect = false
                    notifyItemChanged(position)
                } else {
                    if (selectedPosition != -1) {
                        (data[selectedPosition] as ProjectInfoData).isSelect = false
                        notifyItemChanged(selectedPosition)
                    }
                    (data[position] as ProjectInfoData).isSelect = true
                    selectedPosition = position
                    notifyItemChanged(position)
                }
            }
        }
        projectAdapter.setListener(itemSelectListener!!)
        addItemProvider(projectAdapter)
    }

    interface OnItemSelectListener {
        fun onItemSelect(position: Int)
    }

    fun getSelectedItem(): ProjectInfoData? {
        return if (selectedPosition != -1) {
            data[selectedPosition] as ProjectInfoData // 确保转换类型
        } else {
            null
        }
    }
}
