/*
 * Defines the SQLite schema of six tables, checks an existing database file against that schema
 * when it is opened, and hands out one data-access object per table. createOpenHelper() wraps an
 * anonymous RoomOpenHelper.Delegate in a RoomOpenHelper and passes it as the callback of a
 * SupportSQLiteOpenHelper. When the file is created, opened or upgraded, that helper dispatches to
 * createAllTables(), onValidateSchema(), onOpen() and the migration hooks. The delegate shares
 * mDatabase and mCallbacks with the superclass, and the six volatile DAO fields are filled lazily
 * under a lock on this. clearAllTables() works through the open helper returned here, so the
 * database must already be set up with it.
 */
package com.fenverex.dls.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.CityHistoryDao;
import app.history.CityHistoryDaoImpl;
import app.history.ReadHasDao;
import app.history.ReadHasDaoImpl;
import app.history.SearchHistoryCollectDao;
import app.history.SearchHistoryCollectDaoImpl;
import app.history.SearchHistoryDao;
import app.history.SearchHistoryDaoImpl;
import app.history.SearchHistoryTimeingDao;
import app.history.SearchHistoryTimeingDaoImpl;
import app.history.SearchHistoryWisdomDao;
import app.history.SearchHistoryWisdomDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the overrides below, the only state it holds is six DAO references; the open
 * connection and the registered callbacks are superclass fields, which the delegate reads or
 * assigns.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until getSearchHistoryDao() first runs; volatile so a thread passing the unlocked null
     * check sees a fully constructed object once another thread has stored it.
     */
    public volatile SearchHistoryDao _searchHistoryDao;

    /**
     * Same lazily filled, volatile cache, set by getCityHistoryDao().
     */
    public volatile CityHistoryDao _cityHistoryDao;

    /**
     * Same lazily filled, volatile cache, set by getReadHasDao().
     */
    public volatile ReadHasDao _readHasDao;

    /**
     * Same lazily filled, volatile cache, set by getSearchHistoryCollectDao().
     */
    public volatile SearchHistoryCollectDao _searchHistoryCollectDao;

    /**
     * Same lazily filled, volatile cache, set by getSearchHistoryTimeingDao().
     */
    public volatile SearchHistoryTimeingDao _searchHistoryTimeingDao;

    /**
     * Same lazily filled, volatile cache, set by getSearchHistoryWisdomDao().
     */
    public volatile SearchHistoryWisdomDao _searchHistoryWisdomDao;

    /**
     * Builds the helper that owns the database file; the returned helper does not yet open the
     * file, which happens on the first request for a readable or writable database.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed after the delegate is the same value written into
        // room_master_table in createAllTables(), so the two must be changed together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(3) {
                    // Runs on a new file; each unique index is created right after its table,
                    // because an index needs its table to exist.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Every statement uses IF NOT EXISTS, so running createAllTables() against a file that
                        // already has some of these tables does not fail.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER NOT NULL, `search_key` TEXT, `search_type` TEXT, `search_date` INTEGER, PRIMARY KEY(`id`))");
                        // This table and the next four share one shape: an AUTOINCREMENT _id, so
                        // ids of deleted rows are not handed out again, a required key, and
                        // optional type and date.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `CITY_HISTORY_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        // Unique over key and date together: a second row with key "a" and date 5
                        // violates it, but two rows with key "a" and a null date both pass, since
                        // SQLite treats NULLs in a unique index as distinct.
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CITY_HISTORY_ENTITY_key_date` ON `CITY_HISTORY_ENTITY` (`key`, `date`)");
                        // Same columns and unique key/date index as CITY_HISTORY_ENTITY, under
                        // this table's own names, as are the three tables after it.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `READ_HAS_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_READ_HAS_ENTITY_key_date` ON `READ_HAS_ENTITY` (`key`, `date`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_COLLECT_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_COLLECT_ENTITY_key_date` ON `SEARCH_HISTORY_COLLECT_ENTITY` (`key`, `date`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_TIMEING_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_TIMEING_ENTITY_key_date` ON `SEARCH_HISTORY_TIMEING_ENTITY` (`key`, `date`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_WISDOM_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_WISDOM_ENTITY_key_date` ON `SEARCH_HISTORY_WISDOM_ENTITY` (`key`, `date`)");
                        // This table has a single row, id 42; INSERT OR REPLACE overwrites it
                        // rather than adding a second row when createAllTables() runs again.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // RoomOpenHelper compares this stored value with the string it was given
                        // when it opens an existing file.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c6a2faab12ab940e7f93af63492eab4')");
                    }

                    // Drops the six tables, and SQLite drops each table's index with it;
                    // room_master_table is left in place. Callbacks are told only after the drops,
                    // so they see the emptied schema.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
                        _db.execSQL("DROP TABLE IF EXISTS `CITY_HISTORY_ENTITY`");
                        _db.execSQL("DROP TABLE IF EXISTS `READ_HAS_ENTITY`");
                        _db.execSQL("DROP TABLE IF EXISTS `SEARCH_HISTORY_COLLECT_ENTITY`");
                        _db.execSQL("DROP TABLE IF EXISTS `SEARCH_HISTORY_TIMEING_ENTITY`");
                        _db.execSQL("DROP TABLE IF EXISTS `SEARCH_HISTORY_WISDOM_ENTITY`");
                        // mCallbacks is null when no callback was registered, hence the null check
                        // here and in onCreate() and onOpen().
                        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            while (_iterator.hasNext()) {
                                ((RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(_db);
                            }
                        }
                    }

                    // Only notifies callbacks; the tables themselves come from createAllTables().
                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            while (_iterator.hasNext()) {
                                ((RoomDatabase.Callback) _iterator.next()).onCreate(_db);
                            }
                        }
                    }

                    // Runs each time the file is opened, and last in the sequence, so callbacks
                    // receive a connection whose schema has already been set up.
                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is assigned before internalInitInvalidationTracker(_db) and before the callback loop, so both run
                        // with the field already pointing at this connection.
                        AppDatabase_Impl.this.mDatabase = _db;
                        // Sets up change tracking on this connection before any callback can start
                        // writing through it.
                        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            while (_iterator.hasNext()) {
                                ((RoomDatabase.Callback) _iterator.next()).onOpen(_db);
                            }
                        }
                    }

                    // Nothing needs restoring after a migration here.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Removes triggers that keep full-text tables in sync before migration
                        // changes them; none of the six tables here is declared as a full-text
                        // table.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    // Every table is checked in the same four steps: build the expected columns,
                    // build the expected foreign keys and indices, read the live table, compare.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Builds the expected shape of each table and compares it with the one
                        // read from _db. Tables are checked in the order they are created in createAllTables(),
                        // and the first mismatch returns false with both shapes in the message, so
                        // later tables are not examined. Only when all six match does it return
                        // true with a null message.
                        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<>(4);
                        // These entries must match the DDL in createAllTables(). The boolean follows NOT NULL,
                        // true here for id, and the 1 marks the primary-key column. A change to
                        // the CREATE statement without a matching change here makes the comparison
                        // fail.
                        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        // notNull is false because the DDL gives this column no NOT NULL, the 0
                        // keeps it out of the primary key, and the null means no default value is
                        // declared.
                        _columnsSearchHistory.put("search_key", new TableInfo.Column("search_key", "TEXT", false, 0, null, 1));
                        _columnsSearchHistory.put("search_type", new TableInfo.Column("search_type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistory.put("search_date", new TableInfo.Column("search_date", "INTEGER", false, 0, null, 1));
                        // Empty because no table here declares a FOREIGN KEY clause; the other
                        // five blocks repeat this.
                        final HashSet _foreignKeysSearchHistory = new HashSet<>(0);
                        // SearchHistory has no index, so the expected index set is empty; adding
                        // one to createAllTables() requires adding it here too.
                        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<>(0);
                        // Groups the name, columns, foreign keys and indices; equals() compares
                        // these parts against the shape read back from the file.
                        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
                        // For example, a file whose search_key was declared NOT NULL reads back
                        // with notNull true against the expected false, and validation stops at
                        // this table.
                        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                            // The message names the table, then the entity class in parentheses;
                            // the class appears here only as text.
                            return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.fenverex.dls.db.entity.SearchHistoryEntity).\n"
                                    + " Expected:\n" + _infoSearchHistory + "\n"
                                    + " Found:\n" + _existingSearchHistory);
                        }
                        final HashMap<String, TableInfo.Column> _columnsCityHistoryEntity = new HashMap<>(4);
                        // _id is expected with notNull false because the DDL declares it without
                        // NOT NULL, and as the first primary-key column.
                        _columnsCityHistoryEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                        // Expected with notNull true, matching key TEXT NOT NULL in the DDL.
                        _columnsCityHistoryEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsCityHistoryEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsCityHistoryEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysCityHistoryEntity = new HashSet<>(0);
                        // Capacity 1 because each of the five key/date tables has exactly one
                        // index.
                        final HashSet<TableInfo.Index> _indicesCityHistoryEntity = new HashSet<>(1);
                        // Must repeat the index from createAllTables() exactly: the same name, unique, columns
                        // key then date, both ascending.
                        _indicesCityHistoryEntity.add(new TableInfo.Index("index_CITY_HISTORY_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoCityHistoryEntity = new TableInfo("CITY_HISTORY_ENTITY", _columnsCityHistoryEntity, _foreignKeysCityHistoryEntity, _indicesCityHistoryEntity);
                        final TableInfo _existingCityHistoryEntity = TableInfo.read(_db, "CITY_HISTORY_ENTITY");
                        if (!_infoCityHistoryEntity.equals(_existingCityHistoryEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "CITY_HISTORY_ENTITY(com.fenverex.dls.db.entity.CityHistoryEntity).\n"
                                    + " Expected:\n" + _infoCityHistoryEntity + "\n"
                                    + " Found:\n" + _existingCityHistoryEntity);
                        }
                        // Repeats the CITY_HISTORY_ENTITY checks for READ_HAS_ENTITY, with this
                        // table's own name and index name.
                        final HashMap<String, TableInfo.Column> _columnsReadHasEntity = new HashMap<>(4);
                        _columnsReadHasEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                        _columnsReadHasEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsReadHasEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsReadHasEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysReadHasEntity = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesReadHasEntity = new HashSet<>(1);
                        _indicesReadHasEntity.add(new TableInfo.Index("index_READ_HAS_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoReadHasEntity = new TableInfo("READ_HAS_ENTITY", _columnsReadHasEntity, _foreignKeysReadHasEntity, _indicesReadHasEntity);
                        final TableInfo _existingReadHasEntity = TableInfo.read(_db, "READ_HAS_ENTITY");
                        if (!_infoReadHasEntity.equals(_existingReadHasEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "READ_HAS_ENTITY(com.fenverex.dls.db.entity.ReadHasEntity).\n"
                                    + " Expected:\n" + _infoReadHasEntity + "\n"
                                    + " Found:\n" + _existingReadHasEntity);
                        }
                        // Same checks for SEARCH_HISTORY_COLLECT_ENTITY.
                        final HashMap<String, TableInfo.Column> _columnsSearchHistoryCollectEntity = new HashMap<>(4);
                        _columnsSearchHistoryCollectEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryCollectEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryCollectEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryCollectEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryCollectEntity = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesSearchHistoryCollectEntity = new HashSet<>(1);
                        _indicesSearchHistoryCollectEntity.add(new TableInfo.Index("index_SEARCH_HISTORY_COLLECT_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryCollectEntity = new TableInfo("SEARCH_HISTORY_COLLECT_ENTITY", _columnsSearchHistoryCollectEntity, _foreignKeysSearchHistoryCollectEntity, _indicesSearchHistoryCollectEntity);
                        final TableInfo _existingSearchHistoryCollectEntity = TableInfo.read(_db, "SEARCH_HISTORY_COLLECT_ENTITY");
                        if (!_infoSearchHistoryCollectEntity.equals(_existingSearchHistoryCollectEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "SEARCH_HISTORY_COLLECT_ENTITY(com.fenverex.dls.db.entity.SearchHistoryCollectEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryCollectEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryCollectEntity);
                        }
                        // Same checks for SEARCH_HISTORY_TIMEING_ENTITY.
                        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTimeingEntity = new HashMap<>(4);
                        _columnsSearchHistoryTimeingEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryTimeingEntity = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesSearchHistoryTimeingEntity = new HashSet<>(1);
                        _indicesSearchHistoryTimeingEntity.add(new TableInfo.Index("index_SEARCH_HISTORY_TIMEING_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryTimeingEntity = new TableInfo("SEARCH_HISTORY_TIMEING_ENTITY", _columnsSearchHistoryTimeingEntity, _foreignKeysSearchHistoryTimeingEntity, _indicesSearchHistoryTimeingEntity);
                        final TableInfo _existingSearchHistoryTimeingEntity = TableInfo.read(_db, "SEARCH_HISTORY_TIMEING_ENTITY");
                        if (!_infoSearchHistoryTimeingEntity.equals(_existingSearchHistoryTimeingEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "SEARCH_HISTORY_TIMEING_ENTITY(com.fenverex.dls.db.entity.SearchHistoryTimeingEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryTimeingEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryTimeingEntity);
                        }
                        // Same checks for SEARCH_HISTORY_WISDOM_ENTITY, the last table checked.
                        final HashMap<String, TableInfo.Column> _columnsSearchHistoryWisdomEntity = new HashMap<>(4);
                        _columnsSearchHistoryWisdomEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryWisdomEntity = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesSearchHistoryWisdomEntity = new HashSet<>(1);
                        _indicesSearchHistoryWisdomEntity.add(new TableInfo.Index("index_SEARCH_HISTORY_WISDOM_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryWisdomEntity = new TableInfo("SEARCH_HISTORY_WISDOM_ENTITY", _columnsSearchHistoryWisdomEntity, _foreignKeysSearchHistoryWisdomEntity, _indicesSearchHistoryWisdomEntity);
                        final TableInfo _existingSearchHistoryWisdomEntity = TableInfo.read(_db, "SEARCH_HISTORY_WISDOM_ENTITY");
                        if (!_infoSearchHistoryWisdomEntity.equals(_existingSearchHistoryWisdomEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "SEARCH_HISTORY_WISDOM_ENTITY(com.fenverex.dls.db.entity.SearchHistoryWisdomEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryWisdomEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryWisdomEntity);
                        }
                        // Reached only after all six comparisons have passed.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                },
                "0c6a2faab12ab940e7f93af63492eab4", "d77513f699195963c7b08509416d568d");
        // Name and context come from the DatabaseConfiguration; a null name gives an in-memory
        // database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration decides which SQLite helper implementation is used; the
        // RoomOpenHelper above becomes its callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker watches these table names; a table added to createAllTables() but not listed
     * here gets no change notifications.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Names the same six tables created in createAllTables(); both maps passed before them are empty.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "SearchHistory", "CITY_HISTORY_ENTITY", "READ_HAS_ENTITY", "SEARCH_HISTORY_COLLECT_ENTITY", "SEARCH_HISTORY_TIMEING_ENTITY", "SEARCH_HISTORY_WISDOM_ENTITY");
    }

    /**
     * Empties the rows of all six tables while keeping their schema, then compacts the file when
     * possible.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below can take a
        // long time.
        super.assertNotMainThread();
        // Getting the writable database may open the file first, which runs the create or validate
        // path above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: if any throws, setTransactionSuccessful() is
            // skipped and endTransaction() rolls every delete back.
            super.beginTransaction();
            // Deleting rows does not reset AUTOINCREMENT counters, so in the five _id tables a new
            // row continues after the highest id ever used, not at 1.
            _db.execSQL("DELETE FROM `SearchHistory`");
            _db.execSQL("DELETE FROM `CITY_HISTORY_ENTITY`");
            _db.execSQL("DELETE FROM `READ_HAS_ENTITY`");
            _db.execSQL("DELETE FROM `SEARCH_HISTORY_COLLECT_ENTITY`");
            _db.execSQL("DELETE FROM `SEARCH_HISTORY_TIMEING_ENTITY`");
            _db.execSQL("DELETE FROM `SEARCH_HISTORY_WISDOM_ENTITY`");
            super.setTransactionSuccessful();
        } finally {
            // Inside finally, so the transaction is closed and the cleanup below runs even when a
            // delete fails.
            super.endTransaction();
            // Only the checkpoint's side effect matters, so the result cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; if the caller still holds an outer
            // transaction, the compaction is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so that pages freed by the deletes are given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No automatic migrations are defined: a new empty list is returned on each call, and the map
     * argument is not read.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    /**
     * No automatic-migration specs are required, so the set is empty.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each of the six DAO interfaces to the converter list its implementation reports; the
     * list contents come from those implementations.
     */
    @Override
    public Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CityHistoryDao.class, CityHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReadHasDao.class, ReadHasDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryCollectDao.class, SearchHistoryCollectDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryTimeingDao.class, SearchHistoryTimeingDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryWisdomDao.class, SearchHistoryWisdomDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation: the unlocked check avoids locking once the DAO exists, and the
     * second check inside the lock keeps two racing threads from each creating one.
     */
    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            // All six getters lock on this, so creating one DAO briefly blocks the first call to
            // any other.
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    // The DAO receives this database, so all six DAOs share its connection and
                    // transactions.
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation as getSearchHistoryDao(), for CITY_HISTORY_ENTITY.
     */
    @Override
    public CityHistoryDao getCityHistoryDao() {
        if (_cityHistoryDao != null) {
            return _cityHistoryDao;
        } else {
            synchronized(this) {
                if(_cityHistoryDao == null) {
                    _cityHistoryDao = new CityHistoryDaoImpl(this);
                }
                return _cityHistoryDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation, for READ_HAS_ENTITY.
     */
    @Override
    public ReadHasDao getReadHasDao() {
        if (_readHasDao != null) {
            return _readHasDao;
        } else {
            synchronized(this) {
                if(_readHasDao == null) {
                    _readHasDao = new ReadHasDaoImpl(this);
                }
                return _readHasDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation, for SEARCH_HISTORY_COLLECT_ENTITY.
     */
    @Override
    public SearchHistoryCollectDao getSearchHistoryCollectDao() {
        if (_searchHistoryCollectDao != null) {
            return _searchHistoryCollectDao;
        } else {
            synchronized(this) {
                if(_searchHistoryCollectDao == null) {
                    _searchHistoryCollectDao = new SearchHistoryCollectDaoImpl(this);
                }
                return _searchHistoryCollectDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation, for SEARCH_HISTORY_TIMEING_ENTITY.
     */
    @Override
    public SearchHistoryTimeingDao getSearchHistoryTimeingDao() {
        if (_searchHistoryTimeingDao != null) {
            return _searchHistoryTimeingDao;
        } else {
            synchronized(this) {
                if(_searchHistoryTimeingDao == null) {
                    _searchHistoryTimeingDao = new SearchHistoryTimeingDaoImpl(this);
                }
                return _searchHistoryTimeingDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation, for SEARCH_HISTORY_WISDOM_ENTITY.
     */
    @Override
    public SearchHistoryWisdomDao getSearchHistoryWisdomDao() {
        if (_searchHistoryWisdomDao != null) {
            return _searchHistoryWisdomDao;
        } else {
            synchronized(this) {
                if(_searchHistoryWisdomDao == null) {
                    _searchHistoryWisdomDao = new SearchHistoryWisdomDaoImpl(this);
                }
                return _searchHistoryWisdomDao;
            }
        }
    }
}
