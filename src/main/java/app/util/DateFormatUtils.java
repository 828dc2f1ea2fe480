package app.util;

import app.util2.DateUtil2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class for date formatting.
 */
public abstract class DateFormatUtils {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM.dd HH:mm");
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Returns the input unchanged when parsing fails for any reason, because the catch takes every
     * Exception.
     */
    public static String formatToDate(String dateString) {
        try {
            Date parsedDate = parseFormat.parse(dateString);
            return new SimpleDateFormat("yyyy-MM-dd").format(parsedDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return dateString;
        }
    }

    public static String formatWithUnit(int value, String unit) {
        // %s prints the int as decimal digits, so (3, unit) gives "3" followed by unit.
        return String.format("%s%s", value, unit);
    }

    public static String formatFriendlyTime(Long timestamp) {
        return formatRelativeTime(DateUtil2.INSTANCE.formatWith(timestamp, parseFormat));
    }

    /**
     * Formats a date string into a relative, human-friendly time.
     * E.g., "5分钟前", "2天前 12:30", or "2023-10-27 15:00".
     *
     * @param dateString The date string in "yyyy-MM-dd HH:mm:ss" format.
     * @return A formatted, user-friendly time string.
     */
    public static String formatRelativeTime(String dateString) {
        try {
            if (TextUtils.isEmpty(dateString)) {
                return "";
            }
            Date date = parseFormat.parse(dateString);
            Date now = new Date();
            // A future date makes timeDiff negative. It then matches none of the checks below and
            // reaches formatMinutesAgo.
            Long timeDiff = now.getTime() - date.getTime();

            // Start of today, used to count days back from midnight
            Date today = new Date();
            SimpleDateFormat dayFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hourFormatter = new SimpleDateFormat("HH:mm");
            // Parsing the formatted day gives local midnight today, so now minus startOfToday is
            // the time elapsed since midnight.
            Date startOfToday = dayFormatter.parse(dayFormatter.format(today.getTime()), new ParsePosition(0));

            // More than 7 days before the start of today
            if (timeDiff >= now.getTime() - startOfToday.getTime() + 7 * 24 * 60 * 60 * 1000 + 1) {
                return dateTimeMinuteFormat.format(date);
            }
            // 1-7 days ago
            if (timeDiff >= 24 * 60 * 60 * 1000 && timeDiff <= now.getTime() - startOfToday.getTime() + 7 * 24 * 60 * 60 * 1000 + 1) {
                // Example: at 10:00, a date 30 hours ago gives (30h - 10h - 1ms) / 24h = 0, plus
                // 1, so "1天前".
                int daysAgo = (int) ((timeDiff - (now.getTime() - startOfToday.getTime() + 1)) / (24 * 60 * 60 * 1000)) + 1;
                return daysAgo + "天前" + hourFormatter.format(date);
            }
            // 1-24 hours ago
            if (timeDiff >= 60 * 60 * 1000 && timeDiff <= 24 * 60 * 60 * 1000) {
                return formatHoursAgo(timeDiff);
            }
            // Less than an hour ago
            return formatMinutesAgo(timeDiff);

        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input gives "" here, while formatDateTimeString returns the input
            // instead.
            return "";
        }
    }

    /**
     * Formats a timestamp into a human-friendly relative time string.
     * @param timestamp The date-time timestamp.
     * @return A human-friendly date-time string.
     */
    public static String formatDateTime(long timestamp) {
        return DateUtil2.INSTANCE.formatRelativeTime(timestamp);
    }

    /**
     * Formats a date-time string into a relative, human-friendly time.
     * @param dateTimeString The date string in "yyyy-MM-dd HH:mm:ss" format.
     * @return A human-friendly date-time string, an empty string for empty input,
     *         or the input itself if it cannot be parsed.
     */
    public static String formatDateTimeString(String dateTimeString) {
        try {
            if (!TextUtils.isEmpty(dateTimeString)) {
                Date date = parseFormat.parse(dateTimeString);
                return DateUtil2.INSTANCE.formatRelativeTime(date.getTime());
            }
            return "";
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTimeString;
        }
    }

    /**
     * Formats the duration in milliseconds into a string like "X小时前".
     * If the duration is 24 hours or more, it returns "一天以前".
     *
     * @param timeDiffMillis The time difference in milliseconds.
     * @return A string representing hours ago or "一天以前".
     */
    public static String formatHoursAgo(long timeDiffMillis) {
        // Integer division truncates: 119 minutes gives 1.
        int hoursAgo = (int) (timeDiffMillis / (60 * 60 * 1000));
        if (hoursAgo < 24) {
            return formatWithUnit(hoursAgo, "小时前");
        }
        return "一天以前";
    }

    /**
     * Formats the duration in milliseconds into a string like "X分钟前".
     *
     * @param timeDiffMillis The time difference in milliseconds.
     * @return A string representing minutes ago.
     */
    public static String formatMinutesAgo(long timeDiffMillis) {
        // Truncates: 59,999 ms gives 0分钟前.
        int minutesAgo = (int) (timeDiffMillis / (60 * 1000));
        return minutesAgo + "分钟前";
    }

    /**
     * Converts an object to a Date.
     *
     * @param dateObj The object to convert, can be a Number (timestamp) or a String ("yyyy-MM-dd").
     * @return The resulting Date, or null if parsing fails.
     */
    public static Date toDate(Object dateObj) {
        if (dateObj == null) return null;
        if (dateObj instanceof Number) {
            // A Number is read as epoch milliseconds, and longValue drops any fraction.
            return new Date(((Number) dateObj).longValue());
        }
        if (dateObj instanceof String) {
            return parseDate((String) dateObj);
        }
        return null;
    }

    /**
     * Parses a date string in "yyyy-MM-dd" format.
     *
     * @param date The date string to parse.
     * @return The parsed Date object, or null if the string is null or invalid.
     */
    public static Date parseDate(String date) {
        if (date == null) return null;
        try {
            // parse(String) ignores text after the date, so a "yyyy-MM-dd HH:mm:ss" string gives
            // midnight of that day.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats a date object into a "yyyy-MM-dd" string.
     *
     * @param dateObj The object to format, can be a Number (timestamp) or a String ("yyyy-MM-dd").
     * @return The formatted date string, or an empty string if the input is invalid.
     */
    public static String formatDate(Object dateObj) {
        Date date = toDate(dateObj);
        if (date != null) {
            return dateFormat.format(date);
        }
        return "";
    }
}
