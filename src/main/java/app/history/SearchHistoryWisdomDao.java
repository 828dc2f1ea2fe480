/*
 * Declares insert, update, delete, type-filtered lookup and delete-by-type operations on
 * SearchHistoryWisdomEntity records, implemented against Room by SearchHistoryWisdomDaoImpl.
 */
package app.history;

import com.fenverex.dls.db.entity.SearchHistoryWisdomEntity;

import java.util.List;

// 搜索历史智慧操作类
public interface SearchHistoryWisdomDao {

    long insert(SearchHistoryWisdomEntity searchHistory);

    void update(SearchHistoryWisdomEntity searchHistory);

    void delete(SearchHistoryWisdomEntity searchHistory);

    List<SearchHistoryWisdomEntity> findRecentByType(String type);


    SearchHistoryWisdomEntity findByKeyAndType(String key, String type);

    void deleteByType(String type);
}
