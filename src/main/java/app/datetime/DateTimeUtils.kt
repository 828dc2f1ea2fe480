/*
 * Turns epoch milliseconds into text, either as a pattern-formatted date through Android's
 * DateFormat or as a Chinese short weekday label.
 */
package app.datetime

import android.text.format.DateFormat

import java.util.Calendar

/**
 * Date and weekday formatting helpers.
 */
object DateTimeUtils {
    fun formatDate(millis: Long, format: String): String {
        return DateFormat.format(format, millis).toString()
    }

    fun weekdayName(millis: Long): String {
        // The Calendar uses the device's default time zone, so the weekday follows local time.
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return when (c[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> ""
        }
    }
}
