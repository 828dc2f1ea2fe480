/*
 * Wraps the file download and upload API calls for projects and tasks as suspend methods. Each
 * method passes a request lambda and the caller's StateLiveData to the inherited loadWithState.
 * The caller therefore gets the result through that LiveData, not through a return value. The two
 * lookup methods send plain string arguments. The other three build a JSON object body from a
 * HashMap of string fields serialised with Gson.
 */
package app.upload

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.FileDetail
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Network requests for project and task files.
 */
class FileRepository : StateRequestHelper() {
    suspend fun fetchFileDetail(fileName: String, liveData: StateLiveData<FileDetail?>) {
        loadWithState(function = { RetrofitProvider.instance.dlsApi.downloadFile(fileName) }, liveData)
    }

    suspend fun fetchFileUploadUrl(fileName: String, liveData: StateLiveData<String?>) {
        loadWithState(function = {
            RetrofitProvider.instance.uploadApi.getFileUploadUrl(fileName)
        }, liveData)
    }

    /**
     * Unlike fetchFileUploadUrl, this request sends the name and the hash in a JSON body whose
     * keys are fileName and fileHash.
     */
    suspend fun fetchProjectUploadUrl(fileName: String, fileHash: String, liveData: StateLiveData<OssFile?>) {
        val map = HashMap<String, String>()
        map["fileName"] = fileName
        map["fileHash"] = fileHash

        val json = Gson().toJson(map)
        // The body is built before loadWithState runs, so the request lambda captures this single
        // object.
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        loadWithState(function = { RetrofitProvider.instance.uploadApi.getProjectUploadUrl(requestBody) }, liveData)
    }

    /**
     * All five fields are always sent here, unlike saveTaskFile, which may omit projectId and
     * dirId.
     */
    suspend fun saveProjectFile(projectId: String, taskId: String, dirId: String, fileName: String, fileHash: String, liveData: StateLiveData<DlsFile?>) {
        val map = HashMap<String, String>()
        map["projectId"] = projectId
        map["taskId"] = taskId
        map["dirId"] = dirId
        map["fileName"] = fileName
        map["fileHash"] = fileHash

        val json = Gson().toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        loadWithState(function = { RetrofitProvider.instance.uploadApi.saveProjectFile(requestBody) }, liveData)
    }

    suspend fun saveTaskFile(projectId: String?, taskId: String, dirId: String?, fileName: String, fileHash: String, liveData: StateLiveData<DlsFile?>) {
        val map = HashMap<String, String>()
        // A null projectId or dirId leaves that key out of the JSON. For example,
        // saveTaskFile(null, "t1", null, "f", "h", ld) sends only taskId, fileName and fileHash.
        if (projectId != null) {
            map["projectId"] = projectId
        }
        map["taskId"] = taskId
        if (dirId != null) {
            map["dirId"] = dirId
        }
        map["fileName"] = fileName
        map["fileHash"] = fileHash

        val json = Gson().toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        loadWithState(function = { RetrofitProvider.instance.uploadApi.saveTaskFile(requestBody) }, liveData)
    }
}
