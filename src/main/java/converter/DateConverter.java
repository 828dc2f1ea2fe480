package converter;

import java.util.Date;

// 日期转换器: Date <-> epoch milliseconds, null stays null
public class DateConverter {

    public Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
