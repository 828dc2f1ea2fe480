/*
 * Runs the history DAOs against a fresh in-memory AppDatabase for each test, opened in open and
 * closed in close, with main-thread queries allowed so that DAO calls run inline. Each test fills
 * entities through setName, setKey and setDate and checks what the DAO queries return. The cases
 * are lookup by name and key, per-key lists, ten-newest lists ordered by date, deletes by key,
 * single-row delete and delete-all, and replacement when a new row shares name and date.
 */
package com.fenverex.dls.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.ReadHasEntity;
import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;
import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity;
import com.fenverex.dls.db.entity.SearchHistoryWisdomEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

/** The history DAOs' queries, as the repositories in data.history use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHistoryDaoTest {

    /**
     * Recreated before each test, so no rows carry over from one test to the next.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // An in-memory database has no file and is discarded when closed.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds an unsaved entity; the key argument is the type that the DAO's ByType queries filter
     * on, such as "Contract".
     */
    private static SearchHistoryTimeingEntity timing(String name, String key, long date) {
        SearchHistoryTimeingEntity e = new SearchHistoryTimeingEntity();
        e.setName(name);
        e.setKey(key);
        e.setDate(new Date(date));
        return e;
    }

    @Test
    public void timingRecordIsFoundByNameAndTypeAndUpdatedInPlace() {
        // insert returns the new row's id, which is compared with the found entity's id below.
        long id = db.getSearchHistoryTimeingDao().insert(timing("contract A", "Contract", 1000L));

        SearchHistoryTimeingEntity found = db.getSearchHistoryTimeingDao().findByKeyAndType("contract A", "Contract");
        assertNotNull(found);
        assertEquals(Long.valueOf(id), found.getId());
        assertEquals("contract A", found.getName());
        assertEquals("Contract", found.getKey());
        // The same name under another key is not found, so the lookup matches on both columns.
        assertNull(db.getSearchHistoryTimeingDao().findByKeyAndType("contract A", "Project"));

        found.setDate(new Date(5000L));
        // update changes the row in place: afterwards the key still has one row, now dated 5000.
        db.getSearchHistoryTimeingDao().update(found);
        List<SearchHistoryTimeingEntity> all = db.getSearchHistoryTimeingDao().findByType("Contract");
        assertEquals(1, all.size());
        assertEquals(new Date(5000L), all.get(0).getDate());
    }

    @Test
    public void timingRecentIsNewestFirstCappedAtTenAndClearedPerType() {
        for (int i = 0; i < 12; i++) {
            // Twelve Contract rows dated 0, 1000, … 11000 ms, so k11 is the newest and k0 the
            // oldest.
            db.getSearchHistoryTimeingDao().insert(timing("k" + i, "Contract", 1000L * i));
        }
        db.getSearchHistoryTimeingDao().insert(timing("other", "Project", 99999L));

        // The recent query returns the ten newest by date, k11 down to k2, leaving out k1 and k0;
        // findByType still returns all twelve.
        List<SearchHistoryTimeingEntity> recent = db.getSearchHistoryTimeingDao().findRecentByType("Contract");
        assertEquals(10, recent.size());
        assertEquals("k11", recent.get(0).getName());
        assertEquals("k2", recent.get(9).getName());
        assertEquals(12, db.getSearchHistoryTimeingDao().findByType("Contract").size());

        // Deleting by key leaves the rows of other keys, here the single Project row.
        db.getSearchHistoryTimeingDao().deleteByType("Contract");
        assertTrue(db.getSearchHistoryTimeingDao().findByType("Contract").isEmpty());
        assertEquals(1, db.getSearchHistoryTimeingDao().findByType("Project").size());
    }

    @Test
    public void sameNameAndDateReplacesTheRow() {
        // The second row shares name and date but has another key. Afterwards only the Project row
        // is left, so the insert replaced the first row instead of adding a second.
        db.getSearchHistoryTimeingDao().insert(timing("same", "Contract", 1000L));
        db.getSearchHistoryTimeingDao().insert(timing("same", "Project", 1000L));

        assertTrue(db.getSearchHistoryTimeingDao().findByType("Contract").isEmpty());
        assertEquals(1, db.getSearchHistoryTimeingDao().findByType("Project").size());
    }

    @Test
    public void wisdomEntryIsRemovedByItself() {
        SearchHistoryWisdomEntity a = new SearchHistoryWisdomEntity();
        a.setName("labour law");
        a.setKey("8");
        a.setDate(new Date(1000L));
        SearchHistoryWisdomEntity b = new SearchHistoryWisdomEntity();
        b.setName("tax law");
        b.setKey("8");
        b.setDate(new Date(2000L));
        db.getSearchHistoryWisdomDao().insert(a);
        db.getSearchHistoryWisdomDao().insert(b);

        // b is dated later, so it comes first in the recent list.
        List<SearchHistoryWisdomEntity> list = db.getSearchHistoryWisdomDao().findRecentByType("8");
        assertEquals("tax law", list.get(0).getName());
        // Room deletes the entity passed by matching its primary key, so only b goes and a
        // remains.
        db.getSearchHistoryWisdomDao().delete(list.get(0));

        list = db.getSearchHistoryWisdomDao().findRecentByType("8");
        assertEquals(1, list.size());
        assertEquals("labour law", list.get(0).getName());
    }

    @Test
    public void collectListsAllTypesNewestFirstAndClearsAll() {
        // Eleven rows dated 0 to 10000 ms, one more than the latest list returns.
        for (int i = 0; i < 11; i++) {
            SearchHistoryCollectEntity e = new SearchHistoryCollectEntity();
            e.setName("q" + i);
            e.setKey("collect");
            e.setDate(new Date(1000L * i));
            db.getSearchHistoryCollectDao().insert(e);
        }
        // findByKeyAndType matches a row by name and key.
        assertNotNull(db.getSearchHistoryCollectDao().findByKeyAndType("q3", "collect"));

        // findLatest has no type filter and returns the ten newest with q10 first, so q0 is left
        // out.
        List<SearchHistoryCollectEntity> latest = db.getSearchHistoryCollectDao().findLatest();
        assertEquals(10, latest.size());
        assertEquals("q10", latest.get(0).getName());

        // deleteAll empties the table; the latest list then comes back empty, not null.
        db.getSearchHistoryCollectDao().deleteAll();
        assertTrue(db.getSearchHistoryCollectDao().findLatest().isEmpty());
    }

    @Test
    public void readHasListsTheRowsOfOneItemId() {
        ReadHasEntity read = new ReadHasEntity();
        read.setName("news-42");
        read.setKey("news");
        read.setDate(new Date(1000L));
        db.getReadHasDao().insert(read);

        // queryList filters on the name alone, so another name gives an empty list.
        assertEquals(1, db.getReadHasDao().queryList("news-42").size());
        assertTrue(db.getReadHasDao().queryList("news-43").isEmpty());
        // find needs both name and key, so the same name under "case" gives null.
        assertNotNull(db.getReadHasDao().find("news-42", "news"));
        assertNull(db.getReadHasDao().find("news-42", "case"));
    }
}
