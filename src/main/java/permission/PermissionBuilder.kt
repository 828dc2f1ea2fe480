package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Checks runtime permissions the app already holds (the requests themselves go through
 * app.util2.PermissionRequester).
 */
object PermissionBuilder {

    /** True when every given permission is granted to the app. */
    @JvmStatic
    fun hasPermission(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
