/*
 * Exposes file operations to the UI. Each load, fetch and save method launches a coroutine on the
 * IO dispatcher in viewModelScope and hands one of the StateLiveData fields below to the
 * repository, which writes the result into it. Any exception thrown from those repository calls is
 * logged and swallowed, so observers get no update for that call. uploadFile works differently: it
 * PUTs a local file's bytes straight to a URL through OkHttp's asynchronous enqueue. It then
 * reports the outcome through uploadStatus.
 */
package file.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.upload.FileRepository
import log.Logger
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.FileDetail
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.net.BackendSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class FileViewModel : BaseViewModel() {
    /**
     * Every StateLiveData field below is passed to this repository to be filled. This class never
     * sets their values itself.
     */
    var repository = FileRepository()
    /**
     * Only uploadFile's callbacks write this, using postValue. True means the PUT returned HTTP
     * 200; false means any other code or a network failure.
     */
    var uploadStatus = MutableLiveData<Boolean>()
    val pendingResult = StateLiveData<Any>()
    val projectUploadUrlResult = StateLiveData<OssFile?>()
    val fileUploadUrlResult = StateLiveData<String?>()
    val projectResult = StateLiveData<DlsFile?>()
    val taskFileResult = StateLiveData<DlsFile?>()
    val filePreview = StateLiveData<FileDetail?>()
    var deleteStatus = MutableLiveData<String>()

    fun loadFilePreview(fileId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d("jdoe", "getFilePreview: ${filePreview.value}")
                // The try/catch only covers exceptions thrown out of this call. Anything the
                // repository reports through filePreview reaches observers directly.
                repository.fetchFileDetail(fileId, filePreview)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchFileUploadUrl(fileHash: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchFileUploadUrl(fileHash, fileUploadUrlResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchProjectUploadUrl(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository takes fileName before fileHash, the reverse of this method's
                // parameter order. Swapping them here would send the hash as the name.
                repository.fetchProjectUploadUrl(fileName, fileHash, projectUploadUrlResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun saveProjectFile(
        projectId: String,
        taskId: String,
        dirId: String,
        fileHash: String,
        fileName: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // fileName again goes before fileHash, unlike this method's own parameters. The
                // same holds for saveTaskFile below.
                repository.saveProjectFile(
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

    fun saveTaskFile(
        projectId: String?,
        taskId: String,
        dirId: String?,
        fileHash: String,
        fileName: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // projectId and dirId may be null on this path, unlike saveProjectFile.
                repository.saveTaskFile(
                    projectId,
                    taskId,
                    dirId,
                    fileName,
                    fileHash,
                    taskFileResult,
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


    fun uploadFile(uploadUrl: String, filePath: String) {
        // A new client is built on every call, with 30-second connect, read and write timeouts.
        // The builder passes through BackendSetting.client before build.
        val client = BackendSetting.client(OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS))
            .build()
        val file = File(filePath)
        val mediaType = "application/octet-stream".toMediaTypeOrNull()

        // The body is typed application/octet-stream and is sent as a PUT to uploadUrl, together
        // with an x-oss-meta-author header.
        val body = file.asRequestBody(mediaType)
        val request = Request.Builder().addHeader("Content-Type", "application/octet-stream")
            .addHeader("x-oss-meta-author", "aliy").put(body).url(uploadUrl).build()

        // enqueue returns at once, and the callbacks run on OkHttp's thread. The view model's
        // scope does not cancel this call.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                uploadStatus.postValue(false)
                Logger.e("onFailure() " + e.message)

            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read; closing the response releases the connection.
                // response.code is still readable afterwards.
                response.close()
                // Any value of response.code other than 200 counts as failure.
                uploadStatus.postValue(response.code == 200)
                Logger.e("onResponse() " + response.code)
            }

        })
    }
}
