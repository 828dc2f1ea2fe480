/*
 * Formats and parses dates and durations for the app, and exposes shared date formatters. Some
 * helpers build a new SimpleDateFormat on each call in the default locale. Others format through
 * the shared Locale.CHINA instances held as fields on the object, which every caller reuses. The
 * duration and relative-time helpers take millisecond differences from Date.time and either build
 * zero-padded strings or pick a unit by the size of the difference, using the millisecond
 * constants at the end of the object.
 */
package app.util2

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import log.Logger

object DateUtil2 {

    fun toMillis(date: Date): Long {
        return date.time;

    }

    /**
     * Pads to at least two digits with a leading zero: 7 gives 07, while 123 stays 123.
     */
    fun padTwoDigits(number: Int): String {
        return String.format("%02d", number)
    }

    /**
     * Creates a new formatter on each call, so it uses the device's default locale and time zone;
     * formatDateOnly gives the same pattern through the shared Locale.CHINA instance.
     */
    fun formatDateString(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(millis))
    }

    /**
     * Integer division splits the seconds into hours, minutes and seconds, each padded to two
     * digits; 3725 gives 01:02:05. Hours are not capped at 24, so 360000 gives 100:00:00.
     */
    fun formatDuration(durationInSeconds: Long): String {
        val hours = durationInSeconds / 3600
        val hourStr = if (hours > 9) "$hours" else "0$hours"
        val remainder = durationInSeconds % 3600
        val minutes = remainder / 60
        val minuteStr = if (minutes > 9) "$minutes" else "0$minutes"
        val seconds = remainder % 60
        val secondStr = if (seconds > 9) "$seconds" else "0$seconds"
        return "$hourStr:$minuteStr:$secondStr"
    }

    fun formatDate(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(millis))
    }

    fun getDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MONTH)
    }

    fun getYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    /**
     * The formatter fields below are shared by every caller; SimpleDateFormat keeps internal state
     * while formatting, so one instance must not be used from two threads at once.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    @JvmField
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun getDateTimeFormat(): SimpleDateFormat {
        return dateTimeFormat
    }

    @JvmField
    val chineseDateTimeFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

    fun getChineseDateTimeFormat(): SimpleDateFormat {
        return chineseDateTimeFormat
    }


    @JvmField
    val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

    fun getChineseDateFormat(): SimpleDateFormat {
        return chineseDateFormat
    }

    @JvmField
    val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    fun getHourMinuteFormat(): SimpleDateFormat {
        return hourMinuteFormat
    }

    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat;
    }

    @JvmField
    val TIME_PATTERN = "HH:mm:ss"

    fun getTimePattern(): String {
        return TIME_PATTERN;
    }

    /**
     * Moves the current Calendar to 1 January 1970 but keeps the current time of day and time
     * zone, so the result is not midnight at the epoch.
     */
    fun getEpochCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar
    }

    /**
     * A null time formats the date one day before now; any other value formats that instant as
     * yyyy-MM-dd.
     */
    fun formatDateOrYesterday(millis: Long?): String {
        return when (millis) {
            null -> {
                val format = SimpleDateFormat("yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                format.format(calendar.time)
            }
            else -> {
                val format = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(millis)
                format.format(date)
            }
        }
    }


    fun formatToday(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date())
    }

    fun formatDateString(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    fun formatDateOnly(millis: Long): String {
        return getDateFormat().format(millis)
    }

    fun formatWith(date: Date, format: DateFormat): String {
        return format.format(date)
    }

    fun formatWith(millis: Long, format: DateFormat): String {
        return format.format(Date(millis))
    }

    fun formatHour(millis: Long): String {
        return hourFormat.format(millis)
    }

    fun formatMinute(millis: Long): String {
        return minuteFormat.format(millis)
    }

    fun formatTimeOfDay(millis: Long): String {
        return hourMinuteFormat.format(Date(millis))
    }

    /**
     * Turns minutes since midnight into HH:mm; 605 splits into 10 hours and 5 minutes and prints
     * as 10:05.
     */
    fun formatMinutesOfDay(minutes: Int): String {
        val hours = minutes / 60
        val hourStr = if (hours > 9) "$hours" else "0$hours"
        val mins = minutes % 60
        val minStr = if (mins > 9) "$mins" else "0$mins"
        return "$hourStr:$minStr"
    }

    /**
     * The branches are tested in order on now minus the given time. Over a week prints the date; a
     * day or more prints whole days, an hour or more whole hours, and otherwise whole minutes,
     * each count followed by a fixed unit suffix. A difference of 3.5 days gives 3 with the day
     * suffix, and 90 minutes gives 1 with the hour suffix.
     */
    fun formatRelativeTime(millis: Long): String {
        val now = Date()
        val t = Date(millis)
        val diff = now.time - t.time
        return when {
            diff > WEEK_MILLIS -> {
                formatWith(millis, dateFormat)
            }
            diff < WEEK_MILLIS && diff >= DAY_MILLIS -> {
                val diffDays = diff / DAY_MILLIS
                diffDays.toString() + "天前"
            }
            diff < DAY_MILLIS && diff >= HOUR_MILLIS -> {
                val diffHours = diff / HOUR_MILLIS
                diffHours.toString() + "小时前"
            }
            diff < HOUR_MILLIS -> {
                val diffMinutes = diff / MINUTE_MILLIS
                diffMinutes.toString() + "分钟前"
            }
            else -> {
                formatWith(millis, dateFormat)
            }
        }
    }

    fun dateAfterDays(days: Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, days)
        return cal.time
    }

    /**
     * Copies the current year, month and day, read from three separate Calendar instances, onto a
     * new Calendar that already holds now, so the current time of day is kept.
     */
    fun todayCalendar(): Calendar {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, getYear())
        cal.set(Calendar.MONTH, getMonth())
        cal.set(Calendar.DAY_OF_MONTH, getDayOfMonth())
        return cal
    }

    /**
     * Takes the whole seconds between the two times, truncated, and formats them with
     * formatDuration.
     */
    fun formatDurationBetween(start: Long, end: Long): String {
        val s = Date(start)
        val t = Date(end)
        val diffInSeconds = (t.time - s.time) / 1000
        return formatDuration(diffInSeconds)
    }

    /**
     * Gives the signed whole days from now to the given time, truncated toward zero: 36 hours
     * ahead gives 1, and 36 hours ago gives -1.
     */
    fun daysFromNow(time: Long): Long {
        val t = Date(time)
        val s = Date()
        val diff = t.time - s.time
        val days = diff / DAY_MILLIS
        return days
    }


    /**
     * Returns the day count when it is below 30, which includes every past time, and -1 from 30
     * days ahead onward.
     */
    fun shortDaysFrom(time: Long): Int {
        val days = daysFromNow(time)
        return if (days < 30) days.toInt() else -1
    }

    /**
     * Returns the parsed instant in epoch milliseconds. When the text does not match the format,
     * it prints the stack trace and returns -1.
     */
    fun parseTime(timeStr: String, dateFormat: DateFormat): Long {
        try {
            val date = dateFormat.parse(timeStr);
            return date.time;
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1;
    }

    /**
     * Logs both instants and their millisecond difference, then returns the difference in whole
     * seconds, truncated toward zero.
     */
    fun diffSeconds(start: Long, end: Long): Long? {
        val t1 = Date(start);
        val t2 = Date(end);
        try {
            val yy = t2.time - t1.time;
            Logger.log(" startDate.time " + t1.time + "  endDate.time " + t2.time + " yy $yy");
            val diff = (yy) / 1000;
            return diff;
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null;
    }

    @JvmField
    val fullDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    @JvmField
    val shortDateTimeFormat = SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.CHINA)
    @JvmField
    val monthDayTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    @JvmField
    val dayHourMinuteFormat = SimpleDateFormat("dd:HH:mm", Locale.CHINA)
    @JvmField
    val minuteFormat = SimpleDateFormat("mm", Locale.CHINA)
    @JvmField
    val hourFormat = SimpleDateFormat("HH", Locale.CHINA)

    /**
     * These millisecond spans are Int; the week value, 604800000, still fits in an Int and is
     * widened when compared with the Long differences above.
     */
    const val DAY_MILLIS = 24 * 60 * 60 * 1000
    const val HOUR_MILLIS = 60 * 60 * 1000
    const val MINUTE_MILLIS = 60 * 1000
    const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000
}
