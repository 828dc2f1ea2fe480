/*
 * Room database that exposes the app's history DAOs as abstract properties, whose implementations
 * Room generates. getInstance builds the database once per process and returns the same object
 * afterwards.
 */
package com.fenverex.dls.db.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.CityHistoryDao
import app.history.ReadHasDao
import app.history.SearchHistoryCollectDao
import app.history.SearchHistoryDao
import app.history.SearchHistoryTimeingDao
import app.history.SearchHistoryWisdomDao

// 本地数据库: 搜索、城市、已读历史
abstract class AppDatabase : RoomDatabase() {

    abstract val searchHistoryDao: SearchHistoryDao

    abstract val cityHistoryDao: CityHistoryDao

    abstract val readHasDao: ReadHasDao

    abstract val searchHistoryCollectDao: SearchHistoryCollectDao

    abstract val searchHistoryTimeingDao: SearchHistoryTimeingDao

    abstract val searchHistoryWisdomDao: SearchHistoryWisdomDao

    companion object {
        private const val DATABASE_NAME = "app_database.db"

        /**
         * Volatile, so a thread that reads it outside the lock sees an instance fully built by
         * another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One database for the whole process. The repositories call the DAOs from the UI thread,
         * so main-thread queries are allowed.
         */
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each building a database. The application context is used so that
            // the singleton holds no activity.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
