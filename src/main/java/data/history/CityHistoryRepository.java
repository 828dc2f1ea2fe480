/*
 * Records city history rows through the city history DAO. A call with a name and key pair that
 * find already matches only gets its date refreshed. Otherwise a new row is inserted with the
 * current date.
 */
package data.history;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.CityHistoryEntity;

import app.history.CityHistoryDao;

import java.util.Date;

public abstract class CityHistoryRepository {

    /**
     * Fetches the DAO anew on each call through AppDatabase's getInstance with the application
     * instance; no field keeps it.
     */
    public static CityHistoryDao cityHistoryDao() {
        return AppDatabase.Companion.getInstance(MyApplication.instance).getCityHistoryDao();
    }

    public static void recordCityHistory(String tag, String key) {
        // The tag is passed first and the key second, the same values stored by setName and setKey
        // below, so a repeat call that find matches takes the update branch.
        CityHistoryEntity historyEntity = cityHistoryDao().find(tag, key);
        if (historyEntity != null) {
            historyEntity.setDate(new Date());
            cityHistoryDao().update(historyEntity);
        } else {
            CityHistoryEntity entity = new CityHistoryEntity();
            entity.setDate(new Date());
            entity.setName(tag);
            entity.setKey(key);
            cityHistoryDao().insert(entity);
        }
    }

}
