/*
 * Makes open helpers that wrap the delegate factory's helper in Room's SQLiteCopyOpenHelper. A
 * database can then be copied in from a name, file or stream before first open. The suppression
 * lets this code reach that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.wrapper

import androidx.room.SQLiteCopyOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

class OpenHelperFactory(
    val name: String?,
    val file: File?,
    val sourceCallable: Callable<InputStream>?,
    val delegate: SupportSQLiteOpenHelper.Factory
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The version comes from the configuration's callback, so the copy step checks the same
        // version the delegate opens.
        return SQLiteCopyOpenHelper(
            configuration.context,
            name,
            file,
            sourceCallable,
            configuration.callback.version,
            delegate.create(configuration)
        )
    }
}
