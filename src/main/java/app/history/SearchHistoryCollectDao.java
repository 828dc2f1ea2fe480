package app.history;

import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;

import java.util.List;

// 搜索历史收藏数据库操作对象
public interface SearchHistoryCollectDao {

    long insert(SearchHistoryCollectEntity history);

    void update(SearchHistoryCollectEntity history);

    void deleteAll();

    /**
     * Returns at most ten rows, newest date first.
     */
    List<SearchHistoryCollectEntity> findLatest();

    /**
     * Returns null when no row has this key and type.
     */
    SearchHistoryCollectEntity findByKeyAndType(String key, String type);
}
