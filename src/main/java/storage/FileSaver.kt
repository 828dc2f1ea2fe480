package storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Copies a downloaded file into the shared pictures collection (MediaStore) under the given
 * display name, so it shows in the gallery. The answer is the Uri of the copy, or null when the
 * file is missing or could not be written.
 */
object FileSaver {

    @JvmStatic
    fun save(file: File, context: Context, displayName: String, mimeType: String?): Uri? =
        saveFile(file, context, displayName, mimeType)

    @JvmStatic
    fun saveFile(file: File, context: Context, displayName: String, mimeType: String?): Uri? {
        if (!file.isFile) {
            return null
        }
        val type = mimeType
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "image/png"
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, type)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
            out.use { target -> file.inputStream().use { it.copyTo(target) } }
            uri
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            null
        }
    }
}
