package app.history;

// 搜索历史(SearchHistory 表)操作类
public interface SearchHistoryDao {
}
