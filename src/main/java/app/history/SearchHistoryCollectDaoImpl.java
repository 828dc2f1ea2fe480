/*
 * Stores and reads SearchHistoryCollectEntity rows in the SEARCH_HISTORY_COLLECT_ENTITY table
 * through the Room database handed to the constructor. The constructor builds statement adapters
 * whose bind methods copy an entity's fields into SQL parameters. Insert and update run those
 * adapters inside a transaction, deleteAll runs a reusable shared DELETE, and the two queries turn
 * cursor rows back into new entities. One DateConverter turns dates into stored long values and
 * back on every path. Each public operation first asserts that no suspending transaction is
 * active, so all of them are blocking calls.
 */
package app.history;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import converter.DateConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

// 搜索历史收藏数据库操作对象实现类
public final class SearchHistoryCollectDaoImpl implements SearchHistoryCollectDao {
    /**
     * Every adapter and shared statement is built on this same database, and each public method
     * opens its transaction or query on it.
     */
    public final RoomDatabase database; // 数据库对象

    public final EntityInsertionAdapter insertionAdapter; // 插入适配器

    public final EntityDeletionOrUpdateAdapter deleteAdapter; // 删除或更新适配器

    public final EntityDeletionOrUpdateAdapter updateAdapter; // 更新适配器

    public final SharedSQLiteStatement deleteAllStatement; // 删除所有记录的SQL语句

    /**
     * Shared by the insert and update binds and by both queries, so writes and reads use the same
     * conversion between dates and stored numbers.
     */
    public final DateConverter dateConverter = new DateConverter(); // 日期转换器

    public SearchHistoryCollectDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row clashing with an existing one on a unique
                // constraint, such as the same _id, deletes the old row and writes the new one in
                // its place instead of failing.
                return "INSERT OR REPLACE INTO `SEARCH_HISTORY_COLLECT_ENTITY` (`_id`,`key`,`type`,`date`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The adapter is used as a raw type, so the library calls this Object overload,
                // and the cast throws ClassCastException for any value that is not a
                // SearchHistoryCollectEntity.
                bind(stmt, (SearchHistoryCollectEntity) value);
            }

            // Positions follow the column list: 1 is _id, 2 is the `key` column filled from
            // getName, 3 is the `type` column filled from getKey, and 4 is the date as a long. A
            // null field is bound as NULL rather than skipped, so no placeholder is left unbound.
            public void bind(SupportSQLiteStatement stmt, SearchHistoryCollectEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }

                // Only the converter's Long result is tested, so the date column holds exactly the
                // number the converter produces, or NULL when it produces null.
                final Long _tmp = dateConverter.toLong(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Matches on _id alone; an entity with a null id binds NULL, and `_id` = NULL is
                // never true in SQL, so such an entity would remove no row.
                return "DELETE FROM `SEARCH_HISTORY_COLLECT_ENTITY` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SearchHistoryCollectEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, SearchHistoryCollectEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement with an error. The
                // fifth parameter repeats the id for the WHERE clause, so the row is found by its
                // id and the SET writes that same id back.
                return "UPDATE OR ABORT `SEARCH_HISTORY_COLLECT_ENTITY` SET `_id` = ?,`key` = ?,`type` = ?,`date` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SearchHistoryCollectEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, SearchHistoryCollectEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }

                final Long _tmp = dateConverter.toLong(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // This second copy of the id fills the WHERE placeholder; with a null id nothing
                // matches and the update changes no rows.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SEARCH_HISTORY_COLLECT_ENTITY";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so no converter classes are declared as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final SearchHistoryCollectEntity history) {
        // Returns the row id produced by the insert. setTransactionSuccessful is reached only if
        // the insert does not throw, so endTransaction in the finally block commits on success and
        // rolls back otherwise.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(history);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final SearchHistoryCollectEntity history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of changed rows, but the count is dropped here, so a
            // caller cannot tell whether any row had the entity's id.
            updateAdapter.handle(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is taken before the try so that the outer finally always hands it back
        // through release, also when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // With no WHERE clause, this removes every row in the table inside the
                // transaction; the removed-row count is not passed on.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<SearchHistoryCollectEntity> findLatest() {
        // Rows come newest first by the stored date number, with at most ten returned. In SQLite,
        // NULL sorts lowest, so under DESC undated rows come after all dated ones and may fall
        // outside the ten.
        final String _sql = "SELECT * FROM SEARCH_HISTORY_COLLECT_ENTITY ORDER BY date DESC LIMIT 10";
        // This is Room's pooled query object with no bind arguments; it is returned through
        // release in the finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws
            // if a column is missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // The list is presized from the cursor's row count, at most ten here; an empty table
            // gives an empty list, not null.
            final List<SearchHistoryCollectEntity> _result = new ArrayList<SearchHistoryCollectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistoryCollectEntity _item;
                _item = new SearchHistoryCollectEntity();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                // The `key` column goes into the entity's name and the `type` column into its key,
                // matching how the binds wrote them, so each value returns to the field it came
                // from.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setName(_tmpName);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfType);
                }
                _item.setKey(_tmpKey);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(dateConverter.toDate(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SearchHistoryCollectEntity findByKeyAndType(String key, String type) {
        // The key argument is compared with the `key` column, which the binds fill from getName,
        // and type with the `type` column, filled from getKey. A null argument binds NULL, and `=
        // NULL` is never true in SQL, so passing null gives a null result.
        final String _sql = "SELECT * FROM SEARCH_HISTORY_COLLECT_ENTITY WHERE key = ? AND type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final SearchHistoryCollectEntity _result;
            // moveToFirst is false on an empty result, and that is the only case where null is
            // returned. With LIMIT 1 and no ORDER BY, the row picked from several matches is not
            // defined.
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryCollectEntity();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setName(_tmpName);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfType);
                }
                _result.setKey(_tmpKey);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.setDate(dateConverter.toDate(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
