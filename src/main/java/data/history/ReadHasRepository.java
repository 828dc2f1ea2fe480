/*
 * Keeps read records in the database through the read DAO. Recording refreshes the date of a row
 * that find matches on name and key, or inserts a new dated row. Listing passes a type argument
 * through to the DAO query.
 */
package data.history;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.ReadHasEntity;

import app.history.ReadHasDao;

import java.util.Date;
import java.util.List;

public abstract class ReadHasRepository {

    public static ReadHasDao readHasDao() {
        return AppDatabase.Companion.getInstance(MyApplication.instance).getReadHasDao();
    }

    public static void recordReadHas(String tag, String key) {
        // A null tag makes the whole call a no-op with no lookup, update or insert; the key is not
        // checked.
        if (tag != null) {
            ReadHasEntity historyEntity = readHasDao().find(tag, key);
            if (historyEntity != null) {
                historyEntity.setDate(new Date());
                readHasDao().update(historyEntity);
            } else {
                ReadHasEntity entity = new ReadHasEntity();
                entity.setDate(new Date());
                entity.setName(tag);
                entity.setKey(key);
                readHasDao().insert(entity);
            }
        }
    }

    /**
     * Passes bigType straight to queryList; any filtering and ordering are decided by that DAO
     * query.
     */
    public static List<ReadHasEntity> getReadHasList(String bigType) {
        return readHasDao().queryList(bigType);
    }

}
