package app.util2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app, in the device's time zone: "yyyy-MM-dd" dates, "yyyy-MM-dd HH:mm"
 * minutes, "HH:mm" clock times and "yyyy年MM月dd日" Chinese dates.
 */
public final class DateUtils {

    static final String DATE = "yyyy-MM-dd";
    static final String MINUTE = "yyyy-MM-dd HH:mm";
    static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    static final String HOUR_MINUTE = "HH:mm";
    static final String CHINESE_DATE = "yyyy年MM月dd日";
    static final String COMPACT_DATE = "yyyyMMdd";

    private DateUtils() {
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd" to the millis of that day's start; 0 when the text is no such date. */
    public static long parseDateMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(DATE, Locale.CHINA);
            f.setLenient(false);
            return f.parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String formatDate(long millis) {
        return format(DATE, millis);
    }

    public static String formatMinute(long millis) {
        return format(MINUTE, millis);
    }

    public static String formatHourMinute(long millis) {
        return format(HOUR_MINUTE, millis);
    }

    public static String formatHourMinuteMillis(long millis) {
        return format(HOUR_MINUTE, millis);
    }

    public static String formatChineseDate(long millis) {
        return format(CHINESE_DATE, millis);
    }

    public static String currentChineseDate() {
        return formatChineseDate(System.currentTimeMillis());
    }

    public static String currentCompactDate() {
        return format(COMPACT_DATE, System.currentTimeMillis());
    }

    /**
     * A date or date-time text ("yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss") shown as
     * "yyyy-MM-dd". Any other text is returned unchanged, null as "".
     */
    public static String normalizeDate(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        String text = dateStr.trim();
        for (String pattern : new String[]{SECOND, MINUTE, DATE}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                f.setLenient(false);
                return formatDate(f.parse(text).getTime());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return dateStr;
    }
}
