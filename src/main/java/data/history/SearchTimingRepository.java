/*
 * Keeps timed search history rows through the timing DAO, grouped by a type string for reading and
 * clearing. Recording refreshes the date of a row matched on name and value, or inserts a new
 * dated row. The two read methods differ only in the DAO query they call.
 */
package data.history;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity;

import app.history.SearchHistoryTimeingDao;

import java.util.Date;
import java.util.List;

public abstract class SearchTimingRepository {

    public static SearchHistoryTimeingDao timingDao() {
        return AppDatabase.Companion.getInstance(MyApplication.instance).getSearchHistoryTimeingDao();
    }

    /**
     * Uses findRecentByType, while getTimingList below uses findByType; the DAO queries decide how
     * the two results differ.
     */
    public static List<SearchHistoryTimeingEntity> getTimingHistory(String type) {
        return timingDao().findRecentByType(type);
    }


    public static List<SearchHistoryTimeingEntity> getTimingList(String type) {
        return timingDao().findByType(type);
    }

    public static void recordSearchTiming(String name, String value) {
        // The name and value are looked up in the same order in which an insert stores them as
        // name and key, so a repeat call updates the existing row's date.
        SearchHistoryTimeingEntity entity = timingDao().findByKeyAndType(name, value);
        if (entity != null) {
            entity.setDate(new Date());
            timingDao().update(entity);
        } else {
            SearchHistoryTimeingEntity dictionaryEntity = new SearchHistoryTimeingEntity();
            dictionaryEntity.setDate(new Date());
            dictionaryEntity.setName(name);
            dictionaryEntity.setKey(value);
            timingDao().insert(dictionaryEntity);
        }
    }

    /**
     * Removes only the rows that the deleteByType query matches for the given type; other types
     * are kept.
     */
    public static void clearSearchTiming(String type) {
        timingDao().deleteByType(type);
    }

}
