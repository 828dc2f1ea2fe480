/*
 * Holds, for one Room database, a set of statement holders compared by identity rather than by
 * equals.
 */
package app.room.wrapper

import androidx.room.RoomDatabase
import java.util.Collections
import java.util.IdentityHashMap

class OpenStatementTracker(val database: RoomDatabase) {
    val openStatements: MutableSet<SharedStatementHolder> = Collections.newSetFromMap(IdentityHashMap())
}
