/*
 * Shows a bottom sheet with a calendar for picking one day and returns that day to a
 * caller-supplied listener as a millisecond timestamp. The factory stores an initial day, a
 * comparison day and a start/end flag in the arguments. onCreate reads them back, and onCreateView
 * inflates the layout and wires the views. Picking a day rewrites the date label. Submit parses
 * that label, checks it against the comparison day, calls the listener and dismisses the sheet.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import app.util2.DateUtil2
import app.util2.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import log.Logger

class DatePickerSheet : BottomSheetDialogFragment() {

    companion object {
        private const val DATE_CURRENT_PARAM = "date_current_param"
        private const val DATE_OTHER_PARAM = "date_other_param"
        private const val DATE_TYPE_PARAM = "date_type_param"
        private const val TAG = "jdoe"

        /**
         * A null date is left out of the bundle instead of being stored, so onCreate reads it back
         * as 0L, which the rest of the class treats as no date.
         */
        fun newInstance(currentDate: Long?, otherDate: Long?, dateType: Int): DatePickerSheet {
            val fragment = DatePickerSheet()
            val args = Bundle()
            currentDate?.let { args.putLong(DATE_CURRENT_PARAM, it) }
            otherDate?.let { args.putLong(DATE_OTHER_PARAM, it) }
            args.putInt(DATE_TYPE_PARAM, dateType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The end of initView sets these to today's year, 1-based month and day, so January gives 1
     * because Calendar.MONTH counts from 0.
     */
    var year = 0
    var month = 0
    var day = 0

    //传递的时间戳
    var currentDate: Long? = null

    //另一个时间
    var otherDate: Long? = null

    //日期类型需要跟另一个验证 0开始时间 1结束时间
    var dateType: Int? = null

    lateinit var listener: (Long) -> Unit
    var selectedDate: String? = null // 用来存储选择的日期
    /**
     * This must run after inflation and before any click, because the lateinit views used by the
     * click handlers are assigned here.
     */
    private fun initView(v: View) {
        var timeStr = ""
        // 0L is how an omitted argument arrives from onCreate, so it counts as no initial date,
        // just like null.
        if (currentDate != null && currentDate != 0L) {
            val initTime = DateUtil2.formatWith(currentDate!!, DateUtil2.getChineseDateFormat())
            timeStr = initTime
        }

        calendarView = v.findViewById(R.id.calendar_view) as CalendarView
        tvDate = v.findViewById(R.id.tv_date) as AppCompatTextView
        tvSubmit = v.findViewById(R.id.tv_submit) as AppCompatTextView
        tvCancel = v.findViewById(R.id.tv_cancel) as AppCompatTextView

        tvSubmit.setOnClickListener {
            handleSubmit(it)
        }

        tvCancel.setOnClickListener {
            handleCancel(it)
        }

        val calendar = Calendar.getInstance()
        calendarView.setSelectSingleMode()

        // With no initial date, the calendar scrolls to today and the label shows today as
        // year年month月day日, which is the same shape that submit parses.
        if (timeStr.isEmpty()) {
            calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
            selectedDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}"
            tvDate.text = "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH)+ 1}月${calendar.get(Calendar.DATE)}日"
        } else {
            calendarView.clearMultiSelect()
            tvDate.text = timeStr
            if (currentDate != null) {
                calendar.timeInMillis = currentDate!!
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DATE)
                Logger.debug("$year $month $day")
                calendarView.scrollToCalendar(year, month, day)
                selectedDate = timeStr
            }

        }

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                calendar?.let {
                    // Month and day are padded to two digits here but not in the today branch
                    // above, so the form of selectedDate depends on how it was last set.
                    selectedDate = "${calendar.year}-${DateUtil2.padTwoDigits(calendar.month)}-${DateUtil2.padTwoDigits(calendar.day)}"
                    tvDate.text = "${calendar.year}年${DateUtil2.padTwoDigits(calendar.month)}月${DateUtil2.padTwoDigits(calendar.day)}日"
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                // 超出日期范围的回调，通常无需处理
            }
        })
        val calendar2 = Calendar.getInstance()
        year = calendar2.get(Calendar.YEAR)
        month = calendar2.get(Calendar.MONTH) + 1
        day = calendar2.get(Calendar.DATE)
    }

    private fun handleSubmit(itemView: View) {
        // Submit parses the label text, not selectedDate, so every write to tvDate must match
        // DateUtil2.getChineseDateFormat() or parsing will not yield the shown day.
        val time = tvDate.text.toString()
        val selectTime = DateUtil2.parseTime(time, DateUtil2.getChineseDateFormat())
        Log.d(TAG, "init: $otherDate $dateType $selectTime")
        // A start date (type 0) may not be later than the other date, and an end date (type 1) may
        // not be earlier. Equal timestamps pass both checks, and an other date of 0L skips the
        // check. A rejected pick shows a toast and leaves the sheet open.
        if (dateType != null && dateType == 0 && otherDate != null && otherDate != 0L) {
            if (selectTime > otherDate!!) {
                ToastUtil.show(requireContext(), "开始时间不能大于结束时间")
                return
            }
        } else if (dateType != null && dateType == 1 && otherDate != null && otherDate != 0L) {
            if (selectTime < otherDate!!) {
                ToastUtil.show(requireContext(), "结束时间不能小于开始时间")
                return
            }
        }
        // If setDateSelectListener was never called, reading this lateinit listener throws instead
        // of delivering the date.
        listener(selectTime)
        dismiss()
    }

    private fun handleCancel(itemView: View) {
        dismiss()
    }

    lateinit var tvSubmit: AppCompatTextView
    lateinit var tvCancel: AppCompatTextView
    lateinit var tvDate: AppCompatTextView
    lateinit var calendarView: CalendarView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior
        // With dragging turned off, the sheet cannot be pulled down to close, so submit and cancel
        // are its intended way out.
        bottomSheetBehavior.setDraggable(false)
        return dialog
    }

    fun setDateSelectListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 for a missing key, so an omitted date becomes 0L here
            // rather than staying null.
            currentDate = it.getLong(DATE_CURRENT_PARAM)
            otherDate = it.getLong(DATE_OTHER_PARAM)
            dateType = it.getInt(DATE_TYPE_PARAM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.select_date_view, container, false)
        initView(v)
        return v
    }
}
