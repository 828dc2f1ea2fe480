/*
 * Shows a bottom sheet where the user picks a task status, a task type, an optional keyword and
 * two dates, then sends the result as a TaskEvent on the default EventBus. The starting filter
 * comes in through the arguments bundle set by Factory.newInstance and is read in onCreate.
 * onCreateView then inflates the layout, wires each control and calls updateViews so the controls
 * show that filter. Click handlers change the shared filter field in place, and only the confirm
 * button publishes it before dismissing. Each group of check boxes behaves like a radio group.
 */
package com.fenverex.dls.ui.task.view

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.SearchFilterBinding
import app.util2.DateUtil2
import com.fenverex.dls.R
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.event.TaskEvent
import com.fenverex.dls.ui.timeing.view.DatePickerSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date

class TaskFilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * Working request that the handlers edit; updateViews replaces it with initialFilter, and
     * reset replaces it with a fresh request.
     */
    private var filter = TaskListRequest()
    /**
     * Request read from the arguments; when it is non-null, updateViews adopts it as filter and
     * copies its values into the controls.
     */
    private var initialFilter: TaskListRequest? = null
    /**
     * Null until onCreateView runs; the handlers use !!, so they expect the view to exist when
     * clicked.
     */
    private var binding: SearchFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in Factory.newInstance, or initialFilter stays
            // null and the sheet opens with its defaults.
            initialFilter = it.getSerializable("task_filter_prams1") as TaskListRequest?
        }
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFilterBinding.inflate(inflater)
        bindListeners()
        return binding?.root
    }

    private fun bindListeners() {
        binding?.run {
            clearButton.setOnClickListener(::onCloseClick)
            checkBox1.setOnClickListener(::onAllStatusClick)
            checkBox9.setOnClickListener(::onOngoingStatusClick)
            checkBox5.setOnClickListener(::onFinishedStatusClick)
            checkBox3.setOnClickListener(::onAllTypeClick)
            checkBox6.setOnClickListener(::onTaskTypeOneClick)
            checkBox8.setOnClickListener(::onTaskTypeTwoClick)
            // endDateInput opens onStartDateClick, which writes the chosen time into endDateInput
            // and filter.startDate; startDateInput is paired the other way, and updateViews
            // restores the dates using the same pairing.
            endDateInput.setOnClickListener(::onStartDateClick)
            startDateInput.setOnClickListener(::onEndDateClick)
            cancelButton.setOnClickListener(::onResetClick)
            confirmButton.setOnClickListener(::onConfirmClick)
            // Runs after wiring so the controls match filter before the sheet appears.
            updateViews()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Clearing initialFilter stops updateViews from restoring the old values, so every control
        // goes back to its default.
        filter = TaskListRequest()
        initialFilter = null
        updateViews()
    }

    private fun onConfirmClick(view: View) {
        // A typed keyword is kept only for type 2. For example, type 1 with "abc" typed sends
        // projectName as null.
        if (filter.taskType != 2) {
            filter.projectName = null
        } else {
            filter.projectName = binding!!.keywordInput.text.toString()
        }
        // Posted before dismiss, so subscribers to TaskEvent are the only receivers of the chosen
        // filter.
        EventBus.getDefault().post(TaskEvent(filter))
        dismiss()
    }

    private fun onAllStatusClick(view: View) {
        binding!!.run {
            // The tap has already flipped the box, so an unchecked state means a checked box was
            // tapped; re-checking it keeps one status selected. Setting the other boxes' isChecked
            // does not fire their click listeners.
            if (checkBox1.isChecked) {
                // Status codes used here: 0 for all, 1 for checkBox9, 2 for checkBox5.
                filter.taskStatus = 0
                checkBox9.isChecked = false
                checkBox5.isChecked = false
            } else {
                checkBox1.isChecked = true
            }
        }
    }

    private fun onOngoingStatusClick(view: View) {
        binding!!.run {
            if (checkBox9.isChecked) {
                filter.taskStatus = 1
                checkBox1.isChecked = false
                checkBox5.isChecked = false
            } else {
                checkBox9.isChecked = true
            }
        }
    }

    private fun onFinishedStatusClick(view: View) {
        binding!!.run {
            if (checkBox5.isChecked) {
                filter.taskStatus = 2
                checkBox1.isChecked = false
                checkBox9.isChecked = false
            } else {
                checkBox5.isChecked = true
            }
        }
    }

    private fun onAllTypeClick(view: View) {
        binding!!.run {
            if (checkBox3.isChecked) {
                // A null taskType means all types; this handler and the type-one handler both hide
                // the keyword field.
                filter.taskType = null
                checkBox6.isChecked = false
                checkBox8.isChecked = false
                keywordInput.visibility = View.GONE
            } else {
                checkBox3.isChecked = true
            }
        }
    }

    private fun onTaskTypeOneClick(view: View) {
        binding!!.run {
            if (checkBox6.isChecked) {
                filter.taskType = 1
                checkBox3.isChecked = false
                checkBox8.isChecked = false
                keywordInput.visibility = View.GONE
            } else {
                checkBox6.isChecked = true
            }
        }
    }

    private fun onTaskTypeTwoClick(view: View) {
        binding!!.run {
            if (checkBox8.isChecked) {
                filter.taskType = 2
                checkBox3.isChecked = false
                checkBox6.isChecked = false
                // Only type 2 shows the keyword field, which matches the check in onConfirmClick.
                keywordInput.visibility = View.VISIBLE
            } else {
                checkBox8.isChecked = true
            }
        }
    }

    private fun onStartDateClick(view: View) {
        // The picker starts at the current time unless the field's text parses; parseTime
        // returning -1L counts as a failed parse.
        var defMillis = DateUtil2.toMillis(Date())
        val str = (view as AppCompatEditText).text.toString().trim()
        if (!TextUtils.isEmpty(str)) {
            val temp = DateUtil2.parseTime(str, DateUtil2.getDateFormat())
            if (temp != -1L) {
                defMillis = temp
            }
        }
        // The opposite date bound is passed along with the default time; the third argument is 0
        // here and 1 in onEndDateClick.
        DatePickerSheet.newInstance(
            defMillis, filter.endDate,
            0
        ).apply {
            show(this@TaskFilterBottomSheet.childFragmentManager, "")
            // The listener is attached after show; the chosen time updates both the field text and
            // filter.startDate.
            setDateSelectListener {
                binding!!.endDateInput.setText(DateUtil2.formatWith(it, DateUtil2.getDateFormat()))
                filter.startDate = it
            }
        }
    }

    private fun onEndDateClick(view: View) {
        var defMillis = DateUtil2.toMillis(Date())
        val str = (view as AppCompatEditText).text.toString().trim()
        if (!TextUtils.isEmpty(str)) {
            val temp = DateUtil2.parseTime(str, DateUtil2.getDateFormat())
            if (temp != -1L) {
                defMillis = temp
            }
        }
        // Mirrors onStartDateClick, but passes filter.startDate and writes into filter.endDate and
        // startDateInput.
        DatePickerSheet.newInstance(
            defMillis, filter.startDate,
            1
        ).apply {
            show(this@TaskFilterBottomSheet.childFragmentManager, "")
            setDateSelectListener {
                binding!!.startDateInput.setText(DateUtil2.formatWith(it, DateUtil2.getDateFormat()))
                filter.endDate = it
            }
        }

    }

    // Resets all controls, then restores the state of the filter passed in, if any.
    private fun updateViews() {
        binding?.run {
            checkBox1.isChecked = true
            checkBox9.isChecked = false
            checkBox5.isChecked = false
            checkBox3.isChecked = true
            checkBox6.isChecked = false
            checkBox8.isChecked = false
            keywordInput.visibility = View.GONE
            endDateInput.setText("")
            startDateInput.setText("")
        }
        if (initialFilter != null) {
            // From here filter is the same object as initialFilter, so later clicks change it
            // directly.
            filter = initialFilter!!
            binding!!.run {
                // The "all" boxes are checked when their field is null, or 0 for status. Both also
                // default to checked in the reset above.
                checkBox1.isChecked = initialFilter!!.taskStatus == null || initialFilter!!.taskStatus == 0
                checkBox9.isChecked = initialFilter!!.taskStatus == 1
                checkBox5.isChecked = initialFilter!!.taskStatus == 2
                checkBox3.isChecked = initialFilter!!.taskType == null
                checkBox6.isChecked = initialFilter!!.taskType == 1
                checkBox8.isChecked = initialFilter!!.taskType == 2
                // Reads checkBox8 as set just above, so the keyword field is visible only when
                // taskType is 2.
                keywordInput.visibility = if (checkBox8.isChecked) View.VISIBLE else View.GONE
                // A null projectName leaves the field's current text, because the reset above does
                // not clear keywordInput.
                initialFilter!!.projectName?.let {
                    keywordInput.setText(it)
                }
                initialFilter!!.startDate?.let {
                    endDateInput.setText(DateUtil2.formatWith(it.toLong(), DateUtil2.getDateFormat()))
                }
                initialFilter!!.endDate?.let {
                    startDateInput.setText(DateUtil2.formatWith(it.toLong(), DateUtil2.getDateFormat()))
                }
            }
        }
    }

    companion object Factory {
        /**
         * Stores the request under the key that onCreate reads; TaskListRequest must be
         * Serializable for putSerializable.
         */
        fun newInstance(param1: TaskListRequest) =
            TaskFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("task_filter_prams1", param1)
                }
            }
    }


}
