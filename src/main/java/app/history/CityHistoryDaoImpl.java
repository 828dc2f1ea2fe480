/*
 * Stores and looks up city history rows in CITY_HISTORY_ENTITY through Room. insert and update
 * each run in their own transaction, through an adapter whose statement bindColumns fills. find
 * binds its two arguments by hand and turns the first matching row back into an entity with
 * readRow. bindColumns and readRow apply the same column swap in opposite directions, so an entity
 * that is stored and read back keeps its name and key.
 */
package app.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenverex.dls.db.entity.CityHistoryEntity;

import java.util.Collections;
import java.util.List;

import converter.DateConverter;

// 城市历史操作类实现
public final class CityHistoryDaoImpl implements CityHistoryDao {
    public final RoomDatabase database; // 数据库对象

    public final EntityInsertionAdapter<CityHistoryEntity> insertionAdapter; // 插入适配器

    public final EntityDeletionOrUpdateAdapter<CityHistoryEntity> updateAdapter; // 更新适配器

    public final DateConverter dateConverter = new DateConverter(); // 日期转换器

    public CityHistoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Name goes into column key and key into column type, as in the other history tables.
        this.insertionAdapter = new EntityInsertionAdapter<CityHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a primary-key or uniqueness conflict into a replacement of the
                // existing row instead of an error.
                return "INSERT OR REPLACE INTO `CITY_HISTORY_ENTITY` (`_id`,`key`,`type`,`date`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityHistoryEntity value) {
                bindColumns(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CityHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Slots 1 to 4 carry the new values and slot 5 the _id of the row to change, so
                // the row's own _id is written back to itself.
                return "UPDATE OR ABORT `CITY_HISTORY_ENTITY` SET `_id` = ?,`key` = ?,`type` = ?,`date` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityHistoryEntity value) {
                bindColumns(stmt, value);
                // A null id binds NULL to the WHERE clause. Since _id = NULL is never true in SQL,
                // such an update changes no row.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getId());
                }
            }
        };
    }

    /**
     * Empty, because the date column goes through this class's own dateConverter instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Positions are 1-based and must match the column order of both statements above, which is why
     * insert and update share this method.
     */
    private void bindColumns(SupportSQLiteStatement stmt, CityHistoryEntity value) {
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
    }

    /**
     * The inverse of bindColumns: column key fills name and column type fills key.
     * getColumnIndexOrThrow throws if a column is missing from the cursor.
     */
    private CityHistoryEntity readRow(Cursor _cursor) {
        final CityHistoryEntity _item = new CityHistoryEntity();
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey));
        _item.setKey(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setDate(dateConverter.toDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
        return _item;
    }

    @Override
    public long insert(final CityHistoryEntity history) {
        // Throws if a suspending Room transaction is open, because the work below blocks.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(history);
            // Marking success before endTransaction commits the insert. An exception skips this
            // line, so endTransaction rolls it back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final CityHistoryEntity history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CityHistoryEntity find(String name, String key) {
        // The arguments bind the way bindColumns stores them, name to key and key to type. LIMIT 1
        // keeps only the first match.
        final String _sql = "SELECT * FROM CITY_HISTORY_ENTITY WHERE key = ? AND type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null argument binds NULL, which "= ?" never matches, so find then returns null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        if (key == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
            // The cursor is closed and the pooled query released whether readRow succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
