/*
 * Lays out two equal-width wheels filled with zero-padded hours and minutes, and remembers each
 * wheel's current index. A turn of either wheel stores its new index and calls notifySelected,
 * which reports the text at both stored indices, so the unturned wheel contributes its last known
 * value. setTime moves the wheels from code and writes the indices itself.
 */
package com.fenverex.dls.widget.wheelview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cncoderx.wheelview.OnWheelChangedListener
import com.cncoderx.wheelview.WheelView

/**
 * An hour wheel (00-23) beside a minute wheel (00-59). The selected time is told to the listener
 * as two-digit strings each time either wheel turns.
 */
class MyWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * List position equals the value, so index 7 holds "07"; setTime relies on this to use a
     * parsed number directly as the index.
     */
    private val hours = (0..23).map { String.format("%02d", it) }
    private val minutes = (0..59).map { String.format("%02d", it) }
    private val hourWheel = WheelView(context)
    private val minuteWheel = WheelView(context)
    private var hourIndex = 0
    private var minuteIndex = 0
    private var selectedListener: ((hour: String, minute: String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        hourWheel.setEntries(hours)
        minuteWheel.setEntries(minutes)
        // Zero width with weight 1 on each gives the two wheels equal halves of the row.
        addView(hourWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        hourWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                hourIndex = newIndex
                notifySelected()
            }
        })
        minuteWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                minuteIndex = newIndex
                notifySelected()
            }
        })
    }

    /**
     * Holds a single listener; calling again replaces the previous one.
     */
    fun setSelectedListener(listener: (hour: String, minute: String) -> Unit) {
        selectedListener = listener
    }

    /** Turns both wheels to the given time ("9" and "09" both select 09); other text is ignored. */
    fun setTime(hour: String, minute: String) {
        val h = hour.trim().toIntOrNull()
        val m = minute.trim().toIntOrNull()
        // The range check keeps the index inside the list: "24" parses but fails it, so the hour
        // wheel stays where it was.
        if (h != null && h in 0..23) {
            hourIndex = h
            hourWheel.setCurrentIndex(h)
        }
        if (m != null && m in 0..59) {
            minuteIndex = m
            minuteWheel.setCurrentIndex(m)
        }
    }

    fun setSelectedTime(hour: String, minute: String) = setTime(hour, minute)

    private fun notifySelected() {
        // Without a listener the indices still follow the wheels, but nothing is reported.
        selectedListener?.invoke(hours[hourIndex], minutes[minuteIndex])
    }
}
