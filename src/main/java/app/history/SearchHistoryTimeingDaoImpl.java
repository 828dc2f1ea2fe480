/*
 * Persists SearchHistoryTimeingEntity records in SEARCH_HISTORY_TIMEING_ENTITY, using the Room
 * database given to the constructor, which prepares every statement helper up front. Insert and
 * update pass an entity through a binding adapter inside a transaction, and deleteByType runs a
 * shared DELETE with the type bound. Three queries read rows back: the latest ten of a type, all
 * rows of a type, or one row by key and type. The entity's name is stored in the `key` column and
 * its key in the `type` column, every read maps them back the same way, and dates pass through one
 * DateConverter.
 */
package app.history;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity;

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

// 搜索历史时间对象
public final class SearchHistoryTimeingDaoImpl implements SearchHistoryTimeingDao {
    /**
     * Backs every adapter, shared statement and query in this class; each public method asserts on
     * it first that no suspending transaction is active.
     */
    public final RoomDatabase database; // 数据库对象

    public final EntityInsertionAdapter insertionAdapter; // 插入适配器

    public final EntityDeletionOrUpdateAdapter deleteAdapter; // 删除或更新适配器

    public final EntityDeletionOrUpdateAdapter updateAdapter; // 更新适配器

    public final SharedSQLiteStatement deleteAllStatement; // 删除所有记录的SQL语句

    /**
     * Shared across deleteByType calls; each use acquires it and must release it afterwards, which
     * deleteByType does in its outer finally block.
     */
    public final SharedSQLiteStatement deleteByTypeStatement; // 根据类型删除记录的SQL语句

    public final DateConverter dateConverter = new DateConverter();  // 日期转换器

    public SearchHistoryTimeingDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // A clash on a unique column such as _id replaces the old row instead of failing,
                // so inserting an entity whose id is already stored overwrites that row.
                return "INSERT OR REPLACE INTO `SEARCH_HISTORY_TIMEING_ENTITY` (`_id`,`key`,`type`,`date`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The raw adapter type means the library calls this Object overload; the cast
                // throws ClassCastException for anything that is not a SearchHistoryTimeingEntity.
                bind(stmt, (SearchHistoryTimeingEntity) value);
            }

            // Fills the placeholders in declared column order: id, then getName into `key`, getKey
            // into `type`, and the converted date. Each null field is bound as SQL NULL, so every
            // placeholder gets a value.
            public void bind(SupportSQLiteStatement stmt, SearchHistoryTimeingEntity value) {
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

                // Only the converter's Long output decides the binding: null becomes NULL, and any
                // other value is stored as that exact number.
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
                // Deletes by _id alone; with a null id the bound NULL matches no row, because
                // `_id` = NULL is never true in SQL.
                return "DELETE FROM `SEARCH_HISTORY_TIMEING_ENTITY` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SearchHistoryTimeingEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, SearchHistoryTimeingEntity value) {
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
                // OR ABORT stops this statement with an error on a constraint failure, and the
                // trailing placeholder selects the row by its id while the SET rewrites all four
                // columns.
                return "UPDATE OR ABORT `SEARCH_HISTORY_TIMEING_ENTITY` SET `_id` = ?,`key` = ?,`type` = ?,`date` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SearchHistoryTimeingEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, SearchHistoryTimeingEntity value) {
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
                // Fills the WHERE placeholder with the same id bound at position 1; a null id
                // matches nothing, so the update changes no rows.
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
                final String _query = "DELETE FROM SEARCH_HISTORY_TIMEING_ENTITY";
                return _query;
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The only condition is the type, with no LIMIT, so executing it removes every row
                // whose `type` column equals the bound value.
                final String _query = "DELETE FROM SEARCH_HISTORY_TIMEING_ENTITY WHERE type = ?";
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
    public long insert(final SearchHistoryTimeingEntity searchHistory) {
        // Returns the row id of the inserted or replacing row. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(searchHistory);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final SearchHistoryTimeingEntity searchHistory) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The changed-row count from handle is discarded, so an entity whose id matches no row
            // passes silently.
            updateAdapter.handle(searchHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByType(String type) {
        database.assertNotSuspendingTransaction();
        // The statement is obtained before the try blocks, and the outer finally returns it
        // through release after success or failure.
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        // A null type binds NULL, and `type = NULL` matches no row in SQL, so deleteByType(null)
        // deletes nothing.
        int _argIndex = 1;
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        try {
            database.beginTransaction();
            try {
                // The delete runs in its own transaction; if it throws, the transaction is not
                // marked successful and endTransaction undoes it.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByTypeStatement.release(_stmt);
        }
    }

    @Override
    public List<SearchHistoryTimeingEntity> findRecentByType(String type) {
        // Filters on the `type` column, which holds each entity's key, sorts by the stored date
        // number newest first, and keeps at most ten rows. Under DESC, NULL dates sort after all
        // dated rows.
        final String _sql = "SELECT * FROM SEARCH_HISTORY_TIMEING_ENTITY WHERE type = ? ORDER BY date DESC LIMIT 10";
        // Room's pooled query object with one bind argument; it is released in the finally block
        // only after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        database.assertNotSuspendingTransaction();
        // The finally block closes the cursor even if building an entity throws. If the query call
        // itself throws, that block is not reached.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<SearchHistoryTimeingEntity> _result = new ArrayList<SearchHistoryTimeingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistoryTimeingEntity _item;
                _item = new SearchHistoryTimeingEntity();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                // The `key` column feeds setName and the `type` column feeds setKey, mirroring the
                // binds so each value returns to the field that wrote it.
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
    public List<SearchHistoryTimeingEntity> findByType(String type) {
        // Unlike findRecentByType, this has no ordering and no row cap, so the list holds every
        // match in whatever order SQLite returns.
        final String _sql = "SELECT * FROM SEARCH_HISTORY_TIMEING_ENTITY WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
            // The list is presized to the number of matches; when no row matches, the result is an
            // empty list rather than null.
            final List<SearchHistoryTimeingEntity> _result = new ArrayList<SearchHistoryTimeingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistoryTimeingEntity _item;
                _item = new SearchHistoryTimeingEntity();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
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
    public SearchHistoryTimeingEntity findByKeyAndType(String key, String type) {
        // key is compared with the `key` column, which holds entity names, and type with the
        // `type` column, which holds entity keys. A null in either argument binds NULL, so no row
        // can match and the method returns null.
        final String _sql = "SELECT * FROM SEARCH_HISTORY_TIMEING_ENTITY WHERE key = ? AND type = ? LIMIT 1";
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
            final SearchHistoryTimeingEntity _result;
            // The method returns null only when the cursor is empty. LIMIT 1 without ORDER BY
            // leaves it undefined which row is chosen when several match.
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryTimeingEntity();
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
