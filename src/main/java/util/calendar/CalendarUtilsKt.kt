/*
 * Provides Calendar extensions that compare two calendars at finer and finer precision, plus
 * helpers for month and year length. Each finer check calls the coarser one first: minute needs
 * hour, hour needs day, and day and month need year. Fields are read from each calendar's own
 * settings.
 */
package util.calendar

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The year check is required, since DAY_OF_YEAR alone would match the same date in different
 * years.
 */
fun Calendar.isSameDay(calendar: Calendar): Boolean = isSameYear(calendar) && get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)

fun Calendar.isSameYear (calendar: Calendar): Boolean = get(Calendar.YEAR) == calendar.get(Calendar.YEAR)

fun Calendar.isSameMonth (calendar: Calendar): Boolean = isSameYear(calendar) && get(Calendar.MONTH) == calendar.get(Calendar.MONTH)

fun Calendar.isSameMinute (calendar: Calendar): Boolean = isSameHour(calendar) && get(Calendar.MINUTE) == calendar.get(Calendar.MINUTE)

fun Calendar.isSameHour (calendar: Calendar): Boolean = isSameDay(calendar) && get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)

fun Calendar.daysInMonth() = getActualMaximum(Calendar.DAY_OF_MONTH)

// Also moves this calendar to the given year.
fun GregorianCalendar.daysInYear(year:Int) = with(this) {
    set(Calendar.YEAR, year)
    // The count comes only from isLeapYear; for example, 2024 gives 366 and 2023 gives 365.
    365 + (if (isLeapYear(year)) 1 else 0)
}
