/*
 * Keeps the Room database it is given and reports an empty list of required type converters; it
 * adds no queries, since SearchHistoryDao declares none.
 */
package app.history;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

// 搜索历史(SearchHistory 表)操作类实现
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database; // 数据库对象

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
