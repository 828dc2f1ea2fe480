/*
 * Keeps saved search entries through the search collect DAO: reading the latest rows, recording a
 * name and key pair, and deleting every row. Recording refreshes the date of a matching row, or
 * inserts a new dated row when none matches.
 */
package data.history;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;

import app.history.SearchHistoryCollectDao;

import java.util.Date;
import java.util.List;

public abstract class SearchCollectRepository {

    public static SearchHistoryCollectDao searchCollectDao() {
        return AppDatabase.Companion.getInstance(MyApplication.instance).getSearchHistoryCollectDao();
    }

    /**
     * Returns whatever findLatest selects; this method adds no type filter and no limit of its
     * own.
     */
    public static List<SearchHistoryCollectEntity> getSearchCollects() {
        return searchCollectDao().findLatest();
    }

    public static void recordSearchCollect(String tag, String key) {
        // Tag then key are passed here, the same values later stored as name and key on insert, so
        // a repeat call that the query matches is updated, not inserted again.
        SearchHistoryCollectEntity historyEntity = searchCollectDao().findByKeyAndType(tag, key);
        if (historyEntity != null) {
            historyEntity.setDate(new Date());
            searchCollectDao().update(historyEntity);
        } else {
            SearchHistoryCollectEntity entity = new SearchHistoryCollectEntity();
            entity.setDate(new Date());
            entity.setName(tag);
            entity.setKey(key);
            searchCollectDao().insert(entity);
        }
    }

    /**
     * Deletes through deleteAll with no type argument, unlike the clear methods of the timing and
     * wisdom repositories.
     */
    public static void clearSearchCollect() {
        searchCollectDao().deleteAll();
    }

}
