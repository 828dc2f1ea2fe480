/*
 * Runtime-permission requests for camera, audio and storage all go through request(). It answers
 * at once when the permissions are already held. It reports onDenied when no live FragmentActivity
 * can be found. Otherwise it may show a rationale dialog and then calls launch(). launch() adds a
 * RequestFragment, whose onCreate registers the permission contract and whose onStart fires it
 * once; its result callback removes the fragment and then reports onGranted or onDenied. The
 * permission list and callback live only in the fragment's fields, so they are set before the add
 * transaction commits.
 */
package app.util2

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.PermissionBuilder
import permission.PermissionCallback

/**
 * Asks for runtime permissions. When all of them are held the callback is granted at once;
 * otherwise the reason is shown first, and the system request follows if the user goes on.
 * The answer comes back through a headless fragment added to the calling activity.
 */
object PermissionRequester {

    private const val FRAGMENT_TAG = "app.util2.PermissionRequester"

    /**
     * Picks the storage set by API level: from 33 (TIRAMISU) the array is empty, from 29 (Q) to 32
     * it holds only the read permission, and below 29 it holds both read and write.
     */
    private fun storagePermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @JvmStatic
    fun requestStoragePermission(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        request(context, rationaleMessage, storagePermissions(), callback)
    }

    @JvmStatic
    fun requestPermission(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        request(context, rationaleMessage, storagePermissions(), callback)
    }

    @JvmStatic
    fun requestCameraPermission(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        request(context, rationaleMessage, arrayOf(Manifest.permission.CAMERA), callback)
    }

    @JvmStatic
    fun requestRecordAudioPermission(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        request(context, rationaleMessage, arrayOf(Manifest.permission.RECORD_AUDIO), callback)
    }

    @JvmStatic
    fun requestAllPermissions(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        // CAMERA comes first and the storage set is appended, so on API 33 and up the array holds
        // CAMERA alone.
        request(context, rationaleMessage, arrayOf(Manifest.permission.CAMERA) + storagePermissions(), callback)
    }

    @JvmStatic
    fun requestCameraAndStorage(context: Context?, rationaleMessage: String?, callback: PermissionCallback) {
        requestAllPermissions(context, rationaleMessage, callback)
    }

    private fun request(
        context: Context?,
        rationaleMessage: String?,
        permissions: Array<String>,
        callback: PermissionCallback
    ) {
        // A null context ends the request here, and neither callback is called.
        if (context == null) return
        // When the permissions are already held, the callback runs synchronously on the caller's
        // thread and no UI is shown.
        if (PermissionBuilder.hasPermission(context, *permissions)) {
            callback.onGranted()
            return
        }
        val activity = findActivity(context)
        // Without a FragmentActivity in the context chain, or with one that is finishing, no
        // fragment can be added, so the request is reported as denied.
        if (activity == null || activity.isFinishing) {
            callback.onDenied()
            return
        }
        if (rationaleMessage.isNullOrEmpty()) {
            launch(activity, permissions, callback)
            return
        }
        // The dialog cannot be dismissed with back, so the user answers through one of its two
        // buttons: the negative one reports denied and the positive one goes on to the system
        // request.
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage(rationaleMessage)
            .setCancelable(false)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                callback.onDenied()
            }
            .setPositiveButton("去授权") { dialog, _ ->
                dialog.dismiss()
                launch(activity, permissions, callback)
            }
            .show()
    }

    /**
     * Walks down the ContextWrapper chain through baseContext until a FragmentActivity turns up; a
     * context that is not a wrapper ends the walk with null.
     */
    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The system request through a headless RequestFragment added to the activity. */
    @JvmStatic
    fun launch(activity: FragmentActivity, permissions: Array<String>, callback: PermissionCallback) {
        // Each call adds a fresh fragment under the same tag. The permissions and callback are set
        // before the transaction so that onCreate and onStart see them. commitAllowingStateLoss
        // lets the add go through even after the activity has saved its state.
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    /** Registers the system request, launches it once, reports the answer and removes itself. */
    class RequestFragment : Fragment() {
        /**
         * These are plain fields, not fragment arguments, so after recreation they fall back to
         * the empty array and null.
         */
        var permissions: Array<String> = arrayOf()
        var callback: PermissionCallback? = null
        private var launcher: ActivityResultLauncher<Array<String>>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The Activity Result API requires registration before the fragment is started, so it
            // happens in onCreate. The answer counts as granted only if the result map is
            // non-empty and every entry is true. The callback is taken and cleared first, so any
            // later result reaches nobody, and the fragment removes itself before reporting.
            launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val granted = result.isNotEmpty() && result.values.all { it }
                val cb = callback
                callback = null
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                if (granted) cb?.onGranted() else cb?.onDenied()
            }
            if (callback == null) {
                // Recreated after a configuration change without its caller: nothing to answer.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        override fun onStart() {
            super.onStart()
            val l = launcher
            if (callback != null && l != null && permissions.isNotEmpty()) {
                // Clearing the launcher before launching means a later onStart, such as the one on
                // returning from the system dialog, does not ask again.
                launcher = null
                l.launch(permissions)
            }
        }
    }
}
