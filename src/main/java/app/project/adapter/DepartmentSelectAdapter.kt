/*
 * Single-choice department list in which one DepartmentProvider draws every row, and this adapter
 * keeps the chosen position and each row's isSelect flag in step. Taps go through onItemSelect,
 * which toggles or moves the selection and redraws the rows it changes. setSearchId lets the
 * provider call onItemPreselect while binding the matching row. getSelectedDepartment reads back
 * the row at the stored position.
 */
package app.project.adapter

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.fenverex.dls.dto.DepartmentDto

class DepartmentSelectAdapter  : BaseNodeAdapter() {
    /**
     * -1 means nothing is chosen; otherwise it indexes data and is changed only by the listener
     * below.
     */
    private var selectedPosition = -1
    private var departmentAdapter = DepartmentProvider()
    private var itemSelectListener: OnDepartmentSelectListener? = null

    /**
     * Every row gets view type 0, the type the single provider registers.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = 0

    init {
        itemSelectListener = object : OnDepartmentSelectListener {
            override fun onItemSelect(position: Int) {
                // Example: with row 2 chosen, tapping row 2 resets the position to -1. Tapping row
                // 5 instead unticks row 2, ticks row 5 and redraws both rows.
                if (selectedPosition == position) {
                    selectedPosition = -1
                    (data[position] as DepartmentDto).isSelect = false
                    notifyItemChanged(position)
                } else {
                    if (selectedPosition != -1) {
                        (data[selectedPosition] as DepartmentDto).isSelect = false
                        notifyItemChanged(selectedPosition)
                    }
                    (data[position] as DepartmentDto).isSelect = true
                    selectedPosition = position
                    notifyItemChanged(position)
                }
            }

            // This is called from inside a bind, so it records the selection and defers redrawing
            // any previously selected row; the row being bound then draws its own tick.
            override fun onItemPreselect(position: Int) {
                val previous = selectedPosition
                if (previous != -1 && previous != position) {
                    (data[previous] as DepartmentDto).isSelect = false
                    Handler(Looper.getMainLooper()).post { notifyItemChanged(previous) }
                }
                val department = data[position] as DepartmentDto
                department.isSelect = true
                selectedPosition = position
            }
        }
        departmentAdapter.setListener(itemSelectListener!!)
        addItemProvider(departmentAdapter)
    }

    interface OnDepartmentSelectListener {
        fun onItemSelect(position: Int)
        fun onItemPreselect(position: Int)
    }

    fun getSelectedDepartment(): DepartmentDto? {
            return if (selectedPosition != -1) {
                data[selectedPosition] as DepartmentDto // 确保转换类型
            } else {
                null
            }
        }

    fun setSearchId(id:String){
        departmentAdapter.setPendingValue(id)
    }
}
