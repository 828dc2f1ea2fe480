/*
 * Hands out one lazily compiled shared statement, and a freshly compiled one whenever the shared
 * one is taken. Each acquire must be paired with a release of the same statement, so the shared
 * one becomes free again.
 */
package app.room.wrapper

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatementHolder(val database: RoomDatabase) {

    val inUse = AtomicBoolean(false)

    val sharedStatementLazy = lazy {
        compileStatement()
    }

    open fun acquire(): SupportSQLiteStatement {
        ensureDatabaseUsable()
        // compareAndSet succeeds only for the caller that flips inUse from false to true; every
        // other caller gets a new statement.
        return getStatement(inUse.compareAndSet(false, true))
    }

    /**
     * Override to do custom checks on the database access
     */
    open fun ensureDatabaseUsable() {
        database.assertNotMainThread()
    }

    fun compileStatement(): SupportSQLiteStatement {
        val query = createQuery()
        return database.compileStatement(query)
    }

    abstract fun createQuery(): String

    val sharedStatement: SupportSQLiteStatement
        get() = sharedStatementLazy.value

    fun getStatement(canUseShared: Boolean): SupportSQLiteStatement {
        return if (canUseShared) {
            sharedStatement
        } else {
            compileStatement()
        }
    }
    /**
     * Call to return the statement when it is no longer in use.
     */
    open fun release(statement: SupportSQLiteStatement) {
        // Only the shared statement, matched by identity, clears the flag; a fallback statement
        // passed here changes nothing.
        if (statement === sharedStatement) {
            inUse.set(false)
        }
    }
}
