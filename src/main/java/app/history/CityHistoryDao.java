package app.history;

import com.fenverex.dls.db.entity.CityHistoryEntity;

// 城市历史操作类
public interface CityHistoryDao {

    long insert(CityHistoryEntity history);

    void update(CityHistoryEntity history);

    /**
     * Returns null when no row has this name and key.
     */
    CityHistoryEntity find(String name, String key);
}
