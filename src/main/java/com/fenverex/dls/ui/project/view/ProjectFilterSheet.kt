/*
 * Presents a bottom sheet for choosing a project filter: a data type of 1 or 2, a set of project
 * statuses (either "all" or any mix of 1, 2 and 3), and a start and end date. onCreate reads an
 * optional starting ProjectFilterInfo from the arguments. onCreateView inflates the layout, and
 * bindListeners wires each control and then calls updateViews, which resets the controls and
 * overlays that starting filter. The click handlers edit filter and selectedStatuses in place.
 * Confirm stores the statuses in filter as a ';'-joined string, posts the filter as a ProjectEvent
 * on the default EventBus, and dismisses the sheet.
 */
package com.fenverex.dls.ui.project.view

import org.greenrobot.eventbus.EventBus
import app.ui.binding.CheckboxFormBinding
import app.util2.DateUtil2
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.fenverex.dls.R
import com.fenverex.dls.dto.ProjectFilterInfo
import com.fenverex.dls.event.ProjectEvent
import com.fenverex.dls.ui.timeing.view.DatePickerSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date

class ProjectFilterSheet : BottomSheetDialogFragment() {
    private var binding: CheckboxFormBinding? = null
    private var filter = ProjectFilterInfo()
    /**
     * Holds the status values that confirm will send; the "all" choice is kept as the full list 1,
     * 2, 3 rather than as an empty list.
     */
    private var selectedStatuses: MutableList<Int> = mutableListOf(1, 2, 3)
    /**
     * Set only from the arguments in onCreate and cleared by reset; updateViews copies it into the
     * controls when it is non-null.
     */
    private var initialFilter: ProjectFilterInfo? = null

    companion object Factory {
        fun newInstance(param1: ProjectFilterInfo): ProjectFilterSheet {
            return ProjectFilterSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("project_filter_prams1", param1)
                }
            }
        }
    }

    private fun bindListeners() {
        binding?.let { binding ->
            binding.ivClose.setOnClickListener { this.onCloseClick(it) }
            binding.cbDataTypeOne.setOnClickListener { this.onDataTypeOneClick(it) }
            binding.cbDataTypeTwo.setOnClickListener { this.onDataTypeTwoClick(it) }
            binding.cbAllStatus.setOnClickListener { this.onAllStatusClick(it) }
            binding.cbStatusOne.setOnClickListener { this.onStatusOneClick(it) }
            binding.cbStatusTwo.setOnClickListener { this.onStatusTwoClick(it) }
            binding.cbStatusThree.setOnClickListener { this.onStatusThreeClick(it) }
            binding.tvStartDate.setOnClickListener { this.onStartDateClick(it) }
            binding.tvEndDate.setOnClickListener { this.onEndDateClick(it) }
            binding.btnReset.setOnClickListener { this.onResetClick(it) }
            binding.btnConfirm.setOnClickListener { this.onConfirmClick(it) }
            // Runs after every listener is set, so the controls start out showing either the
            // defaults or the restored filter.
            updateViews()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Clearing initialFilter makes updateViews stop after its reset step, so the controls go
        // back to the defaults.
        filter = ProjectFilterInfo()
        initialFilter = null
        selectedStatuses = mutableListOf(1, 2, 3)
        updateViews()
    }

    private fun onConfirmClick(view: View) {
        // For example, statuses [2, 3] become "2;3", and the "all" choice becomes "1;2;3".
        val statusString = selectedStatuses.joinToString(";")
        filter.projectStatusStringList = statusString
        // Publish the chosen filter to subscribers
        EventBus.getDefault().post(ProjectEvent(filter))
        dismiss()
    }

    /**
     * The two data-type boxes act as a radio pair. Checking one unchecks the other, and unchecking
     * the only checked box checks it again, so one box stays on.
     */
    private fun onDataTypeOneClick(view: View) {
        if (binding!!.cbDataTypeOne.isChecked) {
            binding!!.cbDataTypeTwo.isChecked = false
            filter.dataType = 1
        } else {
            if (!binding!!.cbDataTypeTwo.isChecked) {
                binding!!.cbDataTypeOne.isChecked = true
            }
        }
    }

    private fun onDataTypeTwoClick(view: View) {
        if (binding!!.cbDataTypeTwo.isChecked) {
            binding!!.cbDataTypeOne.isChecked = false
            filter.dataType = 2
        } else {
            if (!binding!!.cbDataTypeOne.isChecked) {
                binding!!.cbDataTypeTwo.isChecked = true
            }
        }
    }

    private fun onAllStatusClick(view: View) {
        // Only the checked case is handled; choosing "all" unchecks the individual boxes and
        // restores the full list.
        if (binding!!.cbAllStatus.isChecked) {
            binding!!.cbStatusOne.isChecked = false
            binding!!.cbStatusTwo.isChecked = false
            binding!!.cbStatusThree.isChecked = false
            selectedStatuses = mutableListOf(1, 2, 3)
            filter.allStatusCheck = true
        }
    }

    private fun onStatusOneClick(view: View) {
        val value = 1
        if (binding!!.cbStatusOne.isChecked) {
            // The first individual pick after "all" starts the list fresh. For example, [1, 2, 3]
            // with "all" checked becomes [1] once status one is ticked.
            if (binding!!.cbAllStatus.isChecked) {
                selectedStatuses.clear()
            }
            selectedStatuses.add(value)
            binding!!.cbAllStatus.isChecked = false
            filter.allStatusCheck = false
        } else {
            // Unchecking the last individual status turns "all" back on instead of leaving no
            // status, and the list goes back to every status.
            if (!binding!!.cbStatusThree.isChecked && !binding!!.cbStatusTwo.isChecked) {
                // 不允许所有取消，强制全选
                binding!!.cbAllStatus.isChecked = true
                selectedStatuses = mutableListOf(1, 2, 3)
                filter.allStatusCheck = true
            } else {
                selectedStatuses.remove(value)
            }
        }
    }

    /**
     * Same logic as onStatusOneClick, using status value 2.
     */
    private fun onStatusTwoClick(view: View) {
        val value = 2
        if (binding!!.cbStatusTwo.isChecked) {
            if (binding!!.cbAllStatus.isChecked) {
                selectedStatuses.clear()
            }
            selectedStatuses.add(value)
            binding!!.cbAllStatus.isChecked = false
            filter.allStatusCheck = false
        } else {
            if (!binding!!.cbStatusOne.isChecked && !binding!!.cbStatusThree.isChecked) {
                // 不允许所有取消，强制全选
                binding!!.cbAllStatus.isChecked = true
                selectedStatuses = mutableListOf(1, 2, 3)
                filter.allStatusCheck = true
            } else {
                selectedStatuses.remove(value)
            }
        }
    }

    /**
     * Same logic as onStatusOneClick, using status value 3.
     */
    private fun onStatusThreeClick(view: View) {
        val value = 3
        if (binding!!.cbStatusThree.isChecked) {
            if (binding!!.cbAllStatus.isChecked) {
                selectedStatuses.clear()
            }
            selectedStatuses.add(value)
            binding!!.cbAllStatus.isChecked = false
            filter.allStatusCheck = false
        } else {
            if (!binding!!.cbStatusOne.isChecked && !binding!!.cbStatusTwo.isChecked) {
                // 不允许所有取消，强制全选
                binding!!.cbAllStatus.isChecked = true
                selectedStatuses = mutableListOf(1, 2, 3)
                filter.allStatusCheck = true
            } else {
                selectedStatuses.remove(value)
            }
        }
    }

    private fun onStartDateClick(view: View) {
        val edit = view as AppCompatEditText
        val text = edit.text.toString().trim()
        // The picker opens on the date already typed in the field if it parses; otherwise it opens
        // on the current time.
        var dateValue = DateUtil2.toMillis(Date())
        if (!TextUtils.isEmpty(text)) {
            val result = DateUtil2.parseTime(text, DateUtil2.getDateFormat())
            // A result of -1 is treated as a failed parse, so the current-time default is kept.
            if (result != -1L) {
                dateValue = result
            }
        }
        // The stored end date is passed along with the initial value. The end picker below passes
        // the start date and a 1 in place of this 0.
        val datePickerSheet = DatePickerSheet.newInstance(dateValue, filter.endOpenDate, 0)
        datePickerSheet.show(childFragmentManager, "")
        // The callback writes both the visible text and filter.startOpenDate, so the two stay in
        // step.
        datePickerSheet.setDateSelectListener { date ->
            binding!!.tvStartDate.text = DateUtil2.formatWith(date, DateUtil2.getDateFormat())
            filter.startOpenDate = date
        }
    }

    private fun onEndDateClick(view: View) {
        val edit = view as AppCompatEditText
        val text = edit.text.toString().trim()
        var dateValue = DateUtil2.toMillis(Date())
        if (!TextUtils.isEmpty(text)) {
            val result = DateUtil2.parseTime(text, DateUtil2.getDateFormat())
            if (result != -1L) {
                dateValue = result
            }
        }
        val datePickerSheet = DatePickerSheet.newInstance(dateValue, filter.startOpenDate, 1)
        datePickerSheet.show(childFragmentManager, "")
        datePickerSheet.setDateSelectListener { date ->
            binding!!.tvEndDate.text = DateUtil2.formatWith(date, DateUtil2.getDateFormat())
            filter.endOpenDate = date
        }
    }

    /**
     * Works in two steps: it first forces every control to the defaults (type one, "all" statuses,
     * empty dates), then overlays initialFilter if there is one. The second step uses binding!!,
     * so it needs the view to exist whenever initialFilter is set.
     */
    fun updateViews() {
        // 1. 优先重置所有控件
        binding?.let { binding ->
            binding.cbDataTypeOne.isChecked = true
            binding.cbDataTypeTwo.isChecked = false
            binding.cbAllStatus.isChecked = true
            binding.cbStatusOne.isChecked = false
            binding.cbStatusTwo.isChecked = false
            binding.cbStatusThree.isChecked = false
            binding.tvStartDate.text = ""
            binding.tvEndDate.text = ""
        }
        // 2. 判空 initialFilter
        initialFilter?.let { initial ->
            filter = initial
            val statusStr = initial.projectStatusStringList
            if (statusStr != null) {
                selectedStatuses.clear()
                // Each ';'-separated piece must be an integer for toInt to succeed. For example,
                // "1;3" gives [1, 3].
                selectedStatuses.addAll(statusStr.split(";").map { it.toInt() })
            }
            initial.dataType?.let { dt ->
                val dtInt = dt.toInt()
                binding!!.cbDataTypeOne.isChecked = dtInt == 1
                binding!!.cbDataTypeTwo.isChecked = dtInt == 2
            }
            // A stored allStatusCheck overrides the default checked "all" box set in the reset
            // step.
            initial.allStatusCheck?.let { binding!!.cbAllStatus.isChecked = it }
            // statusStr 只在 allStatusCheck=false 时勾选分项
            if (!binding!!.cbAllStatus.isChecked && statusStr != null) {
                // These are substring tests on the raw string. For example, "1;3" ticks status one
                // and status three and leaves status two unticked.
                binding!!.cbStatusOne.isChecked = statusStr.contains("1")
                binding!!.cbStatusTwo.isChecked = statusStr.contains("2")
                binding!!.cbStatusThree.isChecked = statusStr.contains("3")
            }
            initial.startOpenDate?.let {
                binding!!.tvStartDate.text = DateUtil2.formatWith(it, DateUtil2.getDateFormat())
            }
            initial.endOpenDate?.let {
                binding!!.tvEndDate.text = DateUtil2.formatWith(it, DateUtil2.getDateFormat())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when there are no arguments or the key is absent, and updateViews then shows
        // only the defaults.
        arguments?.let { bundle ->
            initialFilter = bundle.getSerializable("project_filter_prams1") as ProjectFilterInfo?
        }
        // Called in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The click handlers use binding!!, so they can only run while this inflated view exists.
        binding = CheckboxFormBinding.inflate(inflater)
        bindListeners()
        return binding?.root
    }
}
