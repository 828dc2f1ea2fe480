/*
 * Keeps wisdom search history rows through the wisdom DAO: reading recent rows by type, recording
 * a name and value pair, clearing one type and deleting one row. Recording refreshes the date of a
 * matching row, or inserts a new dated row and logs the long value that insert returns.
 */
package data.history;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.SearchHistoryWisdomEntity;

import app.history.SearchHistoryWisdomDao;

import log.Logger;

import java.util.Date;
import java.util.List;

public abstract class SearchWisdomRepository {

    public static SearchHistoryWisdomDao wisdomDao() {
        return AppDatabase.Companion.getInstance(MyApplication.instance).getSearchHistoryWisdomDao();
    }

    public static List<SearchHistoryWisdomEntity> getSearchWisdoms(String type) {
        return wisdomDao().findRecentByType(type);
    }

    public static void recordSearchWisdom(String name, String value) {
        // The lookup takes the name and then the value, matching how an insert stores them as name
        // and key, so a repeat pair updates the date instead of adding a row.
        SearchHistoryWisdomEntity entity = wisdomDao().findByKeyAndType(name, value);
        if (entity != null) {
            entity.setDate(new Date());
            wisdomDao().update(entity);
        } else {
            SearchHistoryWisdomEntity dictionaryEntity = new SearchHistoryWisdomEntity();
            dictionaryEntity.setDate(new Date());
            dictionaryEntity.setName(name);
            dictionaryEntity.setKey(value);
            // The long returned by insert is only written to the log and is not handed back to the
            // caller.
            long insert = wisdomDao().insert(dictionaryEntity);
            Logger.log("insert " + insert);
        }
    }

    public static void clearSearchWisdom(String type) {
        wisdomDao().deleteByType(type);
    }

    /**
     * Deletes the given entity object, as opposed to clearSearchWisdom, which removes every row of
     * one type.
     */
    public static void removeSearchWisdom(SearchHistoryWisdomEntity entity) {
        wisdomDao().delete(entity);
    }


}
