package file.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.upload.FileRepository
import util.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Each request method launches on viewModelScope, so the work is cancelled when the ViewModel is
 * cleared; exceptions are logged and swallowed, never rethrown.
 */
class FileViewModel : BaseViewModel() {
    var repository = FileRepository()
    var uploadStatus = MutableLiveData<Boolean>()
    val pendingResult = StateLiveData<Any>()
    val fileNameResult = StateLiveData<Any>()
    val hashResult = StateLiveData<Any>()
    val projectResult = StateLiveData<Any>()
    val updateResult = StateLiveData<Any>()
    val filePreview = StateLiveData<Any>()
    var deleteStatus = MutableLiveData<Boolean>()

    fun loadFilePreview(fileId: String) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                Log.d("jdoe", "getFilePreview: ${filePreview.value}")
                repository.checkFile(fileId, filePreview)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadFileByHash(fileHash: String) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                repository.fetchFile(fileHash, hashResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun checkFileExists(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                // The repository takes the name before the hash, the reverse of this method's
                // parameters.
                repository.uploadFile(fileName, fileHash, fileNameResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun submitFile(
        projectId: String,
        taskId: String,
        dirId: String,
        fileHash: String,
        fileName: String,
    ) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                // Name before hash here too, unlike this method's parameter order.
                repository.submitFile(
                    projectId,
                    taskId,
                    dirId,
                    fileName,
                    fileHash,
                    projectResult,
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun updateFile(
        projectId: String?,
        taskId: String,
        dirId: String?,
        fileHash: String,
        fileName: String,
    ) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                // projectId and dirId may be null on this path, unlike submitFile.
                repository.confirmFile(
                    projectId,
                    taskId,
                    dirId,
                    fileName,
                    fileHash,
                    updateResult,
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * Runs outside any coroutine: the call is enqueued and answered on an OkHttp callback thread,
     * with uploadStatus as the only result.
     */
    fun uploadFile(uploadUrl: String, filePath: String) {
        val client = OkHttpClient.Builder()
            .c(30, TimeUnit.SECONDS)
            .K(30, TimeUnit.SECONDS)
            .M(30, TimeUnit.SECONDS)
            .b()
        val file = File(filePath)
        val mediaType = MediaType.b("application/octet-stream")

        // The body streams the file when the request is sent, so the path must stay readable until
        // then.
        val body = file.asRequestBody(mediaType)
        val request = Request.Builder().a("Content-Type", "application/octet-stream")
            .a("x-oss-meta-author", "aliy").g(body).k(uploadUrl).b()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // postValue, not setValue, because OkHttp callbacks run off the main thread.
                uploadStatus.postValue(false)
                Logger.e("onFailure() " + e.message)

            }

            override fun onResponse(call: Call, response: Response) {
                // Any value of response.g() other than 200 counts as failure.
                uploadStatus.postValue(response.g() == 200)
                Logger.e("onResponse() " + response.g())
            }

        })
    }
}
