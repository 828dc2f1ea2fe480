package com.fenverex.dls.db.database;

import androidx.room.util.TableInfo;

import app.history.CityHistoryDao;
import app.history.CityHistoryDaoImpl;
import app.history.ReadHasDao;
import app.history.SearchHistoryCollectDaoImpl;
import app.history.SearchHistoryDao;
import app.history.SearchHistoryDaoImpl;
import app.history.SearchHistoryTimeingDao;
import app.history.SearchHistoryTimeingDaoImpl;
import app.history.SearchHistoryWisdomDao;
import app.history.SearchHistoryWisdomDaoImpl;
import dao.ExtraDao;
import dao.ExtraDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with six tables: SearchHistory and five tables that share one layout. Each DAO is
 * created on first request and then reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile because the getters read it outside the lock; it stays null until
     * its getter first runs, then holds one instance for the life of this database.
     */
    public volatile SearchHistoryDao _searchHistoryDao;

    public volatile CityHistoryDao _cityHistoryDao;

    public volatile ReadHasDao _readHasDao;

    public volatile SearchHistoryTimeingDao _searchHistoryCollectDao;

    public volatile SearchHistoryWisdomDao _searchHistoryTimeingDao;

    @Override
    public s0.h_2 h(androidx.room.a_2 configuration) {
        final androidx.room.g_2 _openCallback = new androidx.room.g_2(configuration,
                new androidx.room.g_2.b_2(3) {
                    @Override
                    public void a(s0.g_2 _db) {
                        // Every statement uses IF NOT EXISTS, so running a() against a file that
                        // already has some of these tables does not fail.
                        _db.m("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER NOT NULL, `search_key` TEXT, `search_type` TEXT, `search_date` INTEGER, PRIMARY KEY(`id`))");
                        // Unlike SearchHistory, these five tables share one layout: an
                        // AUTOINCREMENT _id, a required key, and an optional type and date.
                        _db.m("CREATE TABLE IF NOT EXISTS `CITY_HISTORY_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        // SQLite treats NULLs in a unique index as distinct, so rows with a null
                        // date never collide here, while two rows with the same key and the same
                        // non-null date do.
                        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_CITY_HISTORY_ENTITY_key_date` ON `CITY_HISTORY_ENTITY` (`key`, `date`)");
                        _db.m("CREATE TABLE IF NOT EXISTS `READ_HAS_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_READ_HAS_ENTITY_key_date` ON `READ_HAS_ENTITY` (`key`, `date`)");
                        _db.m("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_COLLECT_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_COLLECT_ENTITY_key_date` ON `SEARCH_HISTORY_COLLECT_ENTITY` (`key`, `date`)");
                        _db.m("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_TIMEING_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_TIMEING_ENTITY_key_date` ON `SEARCH_HISTORY_TIMEING_ENTITY` (`key`, `date`)");
                        _db.m("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY_WISDOM_ENTITY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `type` TEXT, `date` INTEGER)");
                        _db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_SEARCH_HISTORY_WISDOM_ENTITY_key_date` ON `SEARCH_HISTORY_WISDOM_ENTITY` (`key`, `date`)");
                        // This table has a single row, id 42; INSERT OR REPLACE overwrites it
                        // rather than adding a second row when a() runs again.
                        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This hash literal is the same as the first string passed to the callback
                        // constructor below; the two must be changed together.
                        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c6a2faab12ab940e7f93af63492eab4')");
                    }

                    @Override
                    public void b(s0.g_2 _db) {
                        // Drops all six tables, and IF EXISTS keeps this from failing when some
                        // are already gone. Only after that does it walk the callback list.
                        _db.m("DROP TABLE IF EXISTS `SearchHistory`");
                        _db.m("DROP TABLE IF EXISTS `CITY_HISTORY_ENTITY`");
                        _db.m("DROP TABLE IF EXISTS `READ_HAS_ENTITY`");
                        _db.m("DROP TABLE IF EXISTS `SEARCH_HISTORY_COLLECT_ENTITY`");
                        _db.m("DROP TABLE IF EXISTS `SEARCH_HISTORY_TIMEING_ENTITY`");
                        _db.m("DROP TABLE IF EXISTS `SEARCH_HISTORY_WISDOM_ENTITY`");
                        final List _callbacks = AppDatabase_Impl.this.h;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            if (_iterator.hasNext()) {
                                // Any registered callback ends in a NullPointerException.
                                android.support.v4.media.a_2.a(_iterator.next());
                                throw null;
                            }
                        }
                    }

                    @Override
                    public void c(s0.g_2 _db) {
                        final List _callbacks = AppDatabase_Impl.this.h;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            if (_iterator.hasNext()) {
                                // Any registered callback ends in a NullPointerException.
                                android.support.v4.media.a_2.a(_iterator.next());
                                throw null;
                            }
                        }
                    }

                    @Override
                    public void d(s0.g_2 _db) {
                        // a is assigned before u(_db) and before the callback loop, so both run
                        // with the field already pointing at this connection.
                        AppDatabase_Impl.this.a = _db;
                        AppDatabase_Impl.this.u(_db);
                        final List _callbacks = AppDatabase_Impl.this.h;
                        if (_callbacks != null) {
                            final Iterator _iterator = _callbacks.iterator();
                            if (_iterator.hasNext()) {
                                // Any registered callback ends in a NullPointerException.
                                android.support.v4.media.a_2.a(_iterator.next());
                                throw null;
                            }
                        }
                    }

                    @Override
                    public void e(s0.g_2 _db) {
                    }

                    @Override
                    public void f(s0.g_2 _db) {
                        q0.b_2.a(_db);
                    }

                    @Override
                    public androidx.room.g_2.c_2 g(s0.g_2 _db) {
                        // Builds the expected shape of each table and compares it with the one
                        // read from _db. Tables are checked in the order they are created in a(),
                        // and the first mismatch returns false with both shapes in the message, so
                        // later tables are not examined. Only when all six match does it return
                        // true with a null message.
                        final HashMap<String, TableInfo.a_2> _columnsSearchHistory = new HashMap<>(4);
                        // These entries must match the DDL in a(). The boolean follows NOT NULL,
                        // true here for id, and the 1 marks the primary-key column. A change to
                        // the CREATE statement without a matching change here makes the comparison
                        // fail.
                        _columnsSearchHistory.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsSearchHistory.put("search_key", new TableInfo.a_2("search_key", "TEXT", false, 0, null, 1));
                        _columnsSearchHistory.put("search_type", new TableInfo.a_2("search_type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistory.put("search_date", new TableInfo.a_2("search_date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistory = new HashSet<>(0);
                        // SearchHistory has no index, so the expected index set is empty; adding
                        // one to a() requires adding it here too.
                        final HashSet<TableInfo.e_2> _indicesSearchHistory = new HashSet<>(0);
                        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                        final TableInfo _existingSearchHistory = TableInfo.a(_db, "SearchHistory");
                        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                            return new androidx.room.g_2.c_2(false, "SearchHistory(com.fenverex.dls.db.entity.SearchHistoryEntity).\n"
                                    + " Expected:\n" + _infoSearchHistory + "\n"
                                    + " Found:\n" + _existingSearchHistory);
                        }
                        final HashMap<String, TableInfo.a_2> _columnsCityHistoryEntity = new HashMap<>(4);
                        // _id is declared PRIMARY KEY AUTOINCREMENT without NOT NULL, so its
                        // boolean is false even though it is the key column.
                        _columnsCityHistoryEntity.put("_id", new TableInfo.a_2("_id", "INTEGER", false, 1, null, 1));
                        // key is the only NOT NULL column in the five entity tables, hence true.
                        _columnsCityHistoryEntity.put("key", new TableInfo.a_2("key", "TEXT", true, 0, null, 1));
                        _columnsCityHistoryEntity.put("type", new TableInfo.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsCityHistoryEntity.put("date", new TableInfo.a_2("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysCityHistoryEntity = new HashSet<>(0);
                        final HashSet<TableInfo.e_2> _indicesCityHistoryEntity = new HashSet<>(1);
                        // Must repeat the index from a() exactly: the same name, unique, columns
                        // key then date, both ascending.
                        _indicesCityHistoryEntity.add(new TableInfo.e_2("index_CITY_HISTORY_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoCityHistoryEntity = new TableInfo("CITY_HISTORY_ENTITY", _columnsCityHistoryEntity, _foreignKeysCityHistoryEntity, _indicesCityHistoryEntity);
                        final TableInfo _existingCityHistoryEntity = TableInfo.a(_db, "CITY_HISTORY_ENTITY");
                        if (!_infoCityHistoryEntity.equals(_existingCityHistoryEntity)) {
                            return new androidx.room.g_2.c_2(false, "CITY_HISTORY_ENTITY(com.fenverex.dls.db.entity.CityHistoryEntity).\n"
                                    + " Expected:\n" + _infoCityHistoryEntity + "\n"
                                    + " Found:\n" + _existingCityHistoryEntity);
                        }
                        final HashMap<String, TableInfo.a_2> _columnsReadHasEntity = new HashMap<>(4);
                        _columnsReadHasEntity.put("_id", new TableInfo.a_2("_id", "INTEGER", false, 1, null, 1));
                        _columnsReadHasEntity.put("key", new TableInfo.a_2("key", "TEXT", true, 0, null, 1));
                        _columnsReadHasEntity.put("type", new TableInfo.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsReadHasEntity.put("date", new TableInfo.a_2("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysReadHasEntity = new HashSet<>(0);
                        final HashSet<TableInfo.e_2> _indicesReadHasEntity = new HashSet<>(1);
                        _indicesReadHasEntity.add(new TableInfo.e_2("index_READ_HAS_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoReadHasEntity = new TableInfo("READ_HAS_ENTITY", _columnsReadHasEntity, _foreignKeysReadHasEntity, _indicesReadHasEntity);
                        final TableInfo _existingReadHasEntity = TableInfo.a(_db, "READ_HAS_ENTITY");
                        if (!_infoReadHasEntity.equals(_existingReadHasEntity)) {
                            return new androidx.room.g_2.c_2(false, "READ_HAS_ENTITY(com.fenverex.dls.db.entity.ReadHasEntity).\n"
                                    + " Expected:\n" + _infoReadHasEntity + "\n"
                                    + " Found:\n" + _existingReadHasEntity);
                        }
                        final HashMap<String, TableInfo.a_2> _columnsSearchHistoryCollectEntity = new HashMap<>(4);
                        _columnsSearchHistoryCollectEntity.put("_id", new TableInfo.a_2("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryCollectEntity.put("key", new TableInfo.a_2("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryCollectEntity.put("type", new TableInfo.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryCollectEntity.put("date", new TableInfo.a_2("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryCollectEntity = new HashSet<>(0);
                        final HashSet<TableInfo.e_2> _indicesSearchHistoryCollectEntity = new HashSet<>(1);
                        _indicesSearchHistoryCollectEntity.add(new TableInfo.e_2("index_SEARCH_HISTORY_COLLECT_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryCollectEntity = new TableInfo("SEARCH_HISTORY_COLLECT_ENTITY", _columnsSearchHistoryCollectEntity, _foreignKeysSearchHistoryCollectEntity, _indicesSearchHistoryCollectEntity);
                        final TableInfo _existingSearchHistoryCollectEntity = TableInfo.a(_db, "SEARCH_HISTORY_COLLECT_ENTITY");
                        if (!_infoSearchHistoryCollectEntity.equals(_existingSearchHistoryCollectEntity)) {
                            return new androidx.room.g_2.c_2(false, "SEARCH_HISTORY_COLLECT_ENTITY(com.fenverex.dls.db.entity.SearchHistoryCollectEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryCollectEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryCollectEntity);
                        }
                        final HashMap<String, TableInfo.a_2> _columnsSearchHistoryTimeingEntity = new HashMap<>(4);
                        _columnsSearchHistoryTimeingEntity.put("_id", new TableInfo.a_2("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("key", new TableInfo.a_2("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("type", new TableInfo.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryTimeingEntity.put("date", new TableInfo.a_2("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryTimeingEntity = new HashSet<>(0);
                        final HashSet<TableInfo.e_2> _indicesSearchHistoryTimeingEntity = new HashSet<>(1);
                        _indicesSearchHistoryTimeingEntity.add(new TableInfo.e_2("index_SEARCH_HISTORY_TIMEING_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryTimeingEntity = new TableInfo("SEARCH_HISTORY_TIMEING_ENTITY", _columnsSearchHistoryTimeingEntity, _foreignKeysSearchHistoryTimeingEntity, _indicesSearchHistoryTimeingEntity);
                        final TableInfo _existingSearchHistoryTimeingEntity = TableInfo.a(_db, "SEARCH_HISTORY_TIMEING_ENTITY");
                        if (!_infoSearchHistoryTimeingEntity.equals(_existingSearchHistoryTimeingEntity)) {
                            return new androidx.room.g_2.c_2(false, "SEARCH_HISTORY_TIMEING_ENTITY(com.fenverex.dls.db.entity.SearchHistoryTimeingEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryTimeingEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryTimeingEntity);
                        }
                        final HashMap<String, TableInfo.a_2> _columnsSearchHistoryWisdomEntity = new HashMap<>(4);
                        _columnsSearchHistoryWisdomEntity.put("_id", new TableInfo.a_2("_id", "INTEGER", false, 1, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("key", new TableInfo.a_2("key", "TEXT", true, 0, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("type", new TableInfo.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsSearchHistoryWisdomEntity.put("date", new TableInfo.a_2("date", "INTEGER", false, 0, null, 1));
                        final HashSet _foreignKeysSearchHistoryWisdomEntity = new HashSet<>(0);
                        final HashSet<TableInfo.e_2> _indicesSearchHistoryWisdomEntity = new HashSet<>(1);
                        _indicesSearchHistoryWisdomEntity.add(new TableInfo.e_2("index_SEARCH_HISTORY_WISDOM_ENTITY_key_date", true, Arrays.asList("key", "date"), Arrays.asList("ASC", "ASC")));
                        final TableInfo _infoSearchHistoryWisdomEntity = new TableInfo("SEARCH_HISTORY_WISDOM_ENTITY", _columnsSearchHistoryWisdomEntity, _foreignKeysSearchHistoryWisdomEntity, _indicesSearchHistoryWisdomEntity);
                        final TableInfo _existingSearchHistoryWisdomEntity = TableInfo.a(_db, "SEARCH_HISTORY_WISDOM_ENTITY");
                        if (!_infoSearchHistoryWisdomEntity.equals(_existingSearchHistoryWisdomEntity)) {
                            return new androidx.room.g_2.c_2(false, "SEARCH_HISTORY_WISDOM_ENTITY(com.fenverex.dls.db.entity.SearchHistoryWisdomEntity).\n"
                                    + " Expected:\n" + _infoSearchHistoryWisdomEntity + "\n"
                                    + " Found:\n" + _existingSearchHistoryWisdomEntity);
                        }
                        return new androidx.room.g_2.c_2(true, null);
                    }
                },
                "0c6a2faab12ab940e7f93af63492eab4", "d77513f699195963c7b08509416d568d");
        final s0.h_2.b_2 _sqliteConfig = s0.h_2.b_2.a(configuration.a)
                .c(configuration.b)
                .b(_openCallback)
                .a();
        final s0.h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public androidx.room.d_2 g() {
        // Names the same six tables created in a(); both maps passed before them are empty.
        return new androidx.room.d_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "SearchHistory", "CITY_HISTORY_ENTITY", "READ_HAS_ENTITY", "SEARCH_HISTORY_COLLECT_ENTITY", "SEARCH_HISTORY_TIMEING_ENTITY", "SEARCH_HISTORY_WISDOM_ENTITY");
    }

    @Override
    public List j(Map map) {
        // Always returns a new empty list, whatever map is passed.
        return new ArrayList<>();
    }

    @Override
    public Set o() {
        // Always returns a new empty set.
        return new HashSet<>();
    }

    @Override
    public Map p() {
        // One entry per DAO interface, each keyed by the interface class. Every call builds a new
        // map.
        final HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ExtraDao.class, ExtraDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CityHistoryDao.class, CityHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReadHasDao.class, SearchHistoryCollectDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryTimeingDao.class, SearchHistoryTimeingDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryWisdomDao.class, SearchHistoryWisdomDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        // Double-checked locking: the unlocked read is the fast path once the DAO exists, and the
        // second null check inside the lock stops two racing threads from each building an
        // instance. Without volatile on the field, the fast path could see a reference to a DAO
        // whose constructor had not finished.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            // All five getters lock on this, so creating one DAO briefly blocks the first call to
            // any other.
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }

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

    @Override
    public ReadHasDao getReadHasDao() {
        if (_readHasDao != null) {
            return _readHasDao;
        } else {
            synchronized(this) {
                if(_readHasDao == null) {
                    _readHasDao = new SearchHistoryCollectDaoImpl(this);
                }
                return _readHasDao;
            }
        }
    }

    @Override
    public SearchHistoryTimeingDao getSearchHistoryCollectDao() {
        if (_searchHistoryCollectDao != null) {
            return _searchHistoryCollectDao;
        } else {
            synchronized(this) {
                if(_searchHistoryCollectDao == null) {
                    _searchHistoryCollectDao = new SearchHistoryTimeingDaoImpl(this);
                }
                return _searchHistoryCollectDao;
            }
        }
    }

    @Override
    public SearchHistoryWisdomDao getSearchHistoryTimeingDao() {
        if (_searchHistoryTimeingDao != null) {
            return _searchHistoryTimeingDao;
        } else {
            synchronized(this) {
                if(_searchHistoryTimeingDao == null) {
                    _searchHistoryTimeingDao = new SearchHistoryWisdomDaoImpl(this);
                }
                return _searchHistoryTimeingDao;
            }
        }
    }
}
