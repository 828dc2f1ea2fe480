/*
 * Declares the insert, update, lookup and delete-by-type operations on SearchHistoryTimeingEntity
 * records that SearchHistoryTimeingDaoImpl carries out against Room.
 */
package app.history;

import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity;

import java.util.List;

// 搜索历史时间操作类
public interface SearchHistoryTimeingDao {

    long insert(SearchHistoryTimeingEntity searchHistory);

    void update(SearchHistoryTimeingEntity searchHistory);

    List<SearchHistoryTimeingEntity> findRecentByType(String type);

    List<SearchHistoryTimeingEntity> findByType(String type);


    SearchHistoryTimeingEntity findByKeyAndType(String key, String type);

    void deleteByType(String type);
}
