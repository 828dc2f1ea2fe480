/*
 * Opens a local file in another app through an ACTION_VIEW intent whose MIME type is picked from
 * the file's extension. openFile maps the extension to one of the MIME constants, and both intent
 * builders turn the file into a URI through getFileUri. The resulting intent is started, and a
 * toast is shown if that fails. The two builders yield the same action, flag, data and type.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

class FileOpener {
    companion object {
        val instance = FileOpener()

        /**
         * 全部
         */
        const val MIME_ALL = "*/*"

        /**
         * 安装包
         */
        const val MIME_APK = "application/vnd.android.package-archive"

        /**
         * 视屏
         */
        const val MIME_VIDEO = "video/*"

        /**
         * 音频
         */
        const val MIME_AUDIO = "audio/*"

        /**
         * html
         */
        const val MIME_HTML = "text/html"

        /**
         * 图片
         */
        const val MIME_IMAGE = "image/*"

        /**
         * ppt
         */
        const val MIME_PPT = "application/vnd.ms-powerpoint"

        /**
         * excel
         */
        const val MIME_EXCEL = "application/vnd.ms-excel"

        /**
         * word
         */
        const val MIME_WORD = "application/msword"

        /**
         * chm
         */
        const val MIME_CHM = "application/x-chm"

        /**
         * txt
         */
        const val MIME_TEXT = "text/plain"

        /**
         * pdf
         */
        const val MIME_PDF = "application/pdf"
    }

    fun createViewIntent(context:Context, file:File, mime:String):Intent{
        val newIntent = Intent().apply {
            // Needed when context is not an Activity, since starting an activity from such a
            // context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_VIEW
            // getFileUri adds its permission flag to this very intent; if it fails, the data is
            // set to null.
            val uri = getFileUri(context,this,file)
            setDataAndType(uri, mime)
        }
        return newIntent
    }

    fun createViewIntentWithAction(context:Context,file: File,mime:String):Intent{
        val newIntent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = getFileUri(context,this,file)
            setDataAndType(uri,mime)
        }
        return newIntent
    }
    fun getFileUri(context: Context, intent: Intent,file:File):Uri?{
        var uri:Uri? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 清单文件中配置的 authorities
                uri = FileProvider.getUriForFile(context,context.packageName + ".dls.fileProvider" , file)
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(file)
            }
        } catch (e:Exception){
            Log.e("OpenFileUtil","getUri",e)
        }
        return uri
    }

    fun openFile(context:Context,file: File){
        val name = file.name
        val ext = MediaFileUtil.getExtensionOrTimestamp(name)
        val intent = when(ext) {
            "pdf" ->{
                createViewIntent(context,file, MIME_PDF)
            }
            "txt" ->{
                createViewIntentWithAction(context,file, MIME_TEXT)
            }
            "mp4" ->{
                createViewIntentWithAction(context,file, MIME_VIDEO)
            }
            "word","doc","docx" ->{
                createViewIntent(context,file, MIME_WORD)
            }
            "excel","xlsx" ->{
                createViewIntent(context,file, MIME_EXCEL)
            }
            "ppt","pptx" ->{
                createViewIntent(context,file, MIME_PPT)
            }
            "image","jpg","png" ->{
                createViewIntent(context,file, MIME_IMAGE)
            }
            else -> createViewIntent(context,file, MIME_ALL)
        }
        // Covers the case where no app handles the type, which is reported by a toast instead of a
        // crash.
        try {
            context.startActivity(intent)
        }catch(e:Exception){
            Log.e("devuser","openFile: ",e)
            ToastUtil.instance.show(context,"打开文件失败，没有可预览的应用")
        }
    }
}
