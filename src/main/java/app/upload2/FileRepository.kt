/*
 * Wraps four upload API calls, each passed to loadWithState together with the caller's
 * StateLiveData, which receives the outcome. The two fetch methods pass identifiers as call
 * arguments. The two save methods first serialize fileHash and fileName into a JSON request body.
 * Because the StateLiveData comes from the caller, one repository can serve several observers.
 */
package app.upload2

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import com.fenverex.dls.dto.UploadFileDto

class FileRepository : StateRequestHelper() {

    suspend fun fetchTempUploadUrl(fileHash: String, fileName: String, data: StateLiveData<String?>) {
        loadWithState({
            RetrofitProvider.instance.uploadApi.getFileUploadTempUrl(fileHash, fileName)
        }, data)
    }

    suspend fun fetchUploadUrl(fileHash: String, data: StateLiveData<String?>) {
        loadWithState({
            RetrofitProvider.instance.uploadApi.getFileUploadUrl(fileHash)
        }, data)
    }

    suspend fun saveTempFile(fileHash: String, fileName: String, data: StateLiveData<UploadFileDto?>) {
        // Produces a two-key JSON object such as {"fileHash":"abc","fileName":"a.pdf"}, sent as
        // UTF-8 JSON; HashMap does not fix key order.
        val map = hashMapOf<String, String>()
        map["fileHash"] = fileHash
        map["fileName"] = fileName
        val gson = Gson()
        val json = gson.toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.uploadApi.saveTempFile(body)
        }, data)
    }

    suspend fun saveUploadFile(fileHash: String, fileName: String, data: StateLiveData<UploadFileDto?>) {
        // Same body shape as saveTempFile; only the endpoint differs.
        val map = hashMapOf<String, String>()
        map["fileHash"] = fileHash
        map["fileName"] = fileName
        val gson = Gson()
        val json = gson.toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.uploadApi.saveUploadFile(body)
        }, data)
    }

}
