/*
 * Checks that AppDatabase's companion getInstance returns one shared, file-backed instance. A row
 * is inserted through the singleton's DAO and the file path is taken from its open helper. A
 * second Room database built on that path then finds, updates and re-reads the row.
 */
package com.fenverex.dls.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.db.database.AppDatabase;
import com.fenverex.dls.db.entity.CityHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The app's database singleton opens a file database whose rows a second connection reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbAppDatabaseTest {

    @Test
    public void singletonOpensFileDatabaseThatASecondConnectionReads() {
        Context context = ApplicationProvider.getApplicationContext();
        AppDatabase db = AppDatabase.Companion.getInstance(context);
        // assertSame checks identity, so the second call must return the very same object, not an
        // equal one.
        assertSame(db, AppDatabase.Companion.getInstance(context));

        // The repositories call the DAOs from the main thread.
        CityHistoryEntity city = new CityHistoryEntity();
        city.setName("Hangzhou");
        city.setKey("330100");
        city.setDate(new Date(1000L));
        db.getCityHistoryDao().insert(city);
        // getPath yields the on-disk file; a database held only in memory would have no path to
        // reopen.
        String path = db.getOpenHelper().getWritableDatabase().getPath();

        // A second connection opens the existing file and checks its schema identity.
        AppDatabase reopened = Room.databaseBuilder(context, AppDatabase.class, path)
                .allowMainThreadQueries()
                .build();
        try {
            CityHistoryEntity found = reopened.getCityHistoryDao().find("Hangzhou", "330100");
            assertNotNull(found);
            found.setDate(new Date(2000L));
            reopened.getCityHistoryDao().update(found);
            // The re-read goes through the second connection, so it sees the update written there.
            assertEquals(new Date(2000L), reopened.getCityHistoryDao().find("Hangzhou", "330100").getDate());
        } finally {
            // The finally closes the second connection even when an assertion fails; the singleton
            // stays open.
            reopened.close();
        }
    }
}
