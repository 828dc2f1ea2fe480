/*
 * A caller creates the sheet with newInstance and sets the date listener. onCreate reads the start
 * time, and onCreateView shows the calendar on that day and records the library's selection,
 * updating it on each tap. Confirm turns the recorded day into millis and calls the listener, and
 * both buttons close the sheet.
 */
package com.fenverex.dls.ui.workbench.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BottomActionSheet
import com.fenverex.dls.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * Bottom sheet with a month calendar. It opens on the given day (today for a time below 0) and
 * hands the chosen day, as the millis of its midnight, to the date listener on confirm.
 */
class CalendarDialogFragment : BottomActionSheet() {

    /**
     * -1 stands for no time given; onCreateView then opens on today.
     */
    private var initialTime: Long = -1L
    private var selected: Calendar? = null
    private var dateSelectedListener: ((Long) -> Unit)? = null

    companion object {
        fun newInstance(time: Long, param2: String): CalendarDialogFragment {
            val fragment = CalendarDialogFragment()
            fragment.arguments = Bundle().apply {
                putLong("time", time)
                putString("param2", param2)
            }
            return fragment
        }
    }

    fun setDateSelectedListener(listener: (Long) -> Unit) {
        dateSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialTime = arguments?.getLong("time", -1L) ?: -1L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_calendar, container, false)
        val calendarView = view.findViewById<CalendarView>(R.id.calendar_view)
        val day = java.util.Calendar.getInstance()
        if (initialTime >= 0) {
            day.timeInMillis = initialTime
        }
        calendarView.setSelectSingleMode()
        // The library counts months from 1 and java.util.Calendar from 0, hence the +1 here and
        // the -1 on confirm: month 2 of java.util.Calendar is month 3 of the calendar view.
        calendarView.scrollToCalendar(
            day.get(java.util.Calendar.YEAR),
            day.get(java.util.Calendar.MONTH) + 1,
            day.get(java.util.Calendar.DAY_OF_MONTH)
        )
        // The initial selection is stored so that confirm works even if the user taps nothing.
        selected = calendarView.selectedCalendar
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                selected = calendar
            }
        })
        view.findViewById<AppCompatTextView>(R.id.calendar_cancel).setOnClickListener { dismiss() }
        view.findViewById<AppCompatTextView>(R.id.calendar_confirm).setOnClickListener {
            selected?.let {
                val chosen = java.util.Calendar.getInstance()
                // clear() zeroes the hour, minute, second and millisecond before the date is set,
                // so the result is midnight in the default time zone.
                chosen.clear()
                chosen.set(it.year, it.month - 1, it.day)
                dateSelectedListener?.invoke(chosen.timeInMillis)
            }
            dismiss()
        }
        return view
    }
}
