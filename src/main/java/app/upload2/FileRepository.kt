package app.upload2

import B7.B_2
import B7.x_2
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class FileRepository : StateRequestHelper() {

    /**
     * Hands the request lambda and data to loadWithState; nothing is returned here.
     */
    suspend fun uploadFile(fileHash: String, fileName: String, data: StateLiveData) {
        loadWithState({
            RetrofitProvider.instance.uploadApi.getFileUploadTempUrl(fileHash, fileName)
        }, data)
    }

    suspend fun checkFile(fileHash: String, data: StateLiveData) {
        loadWithState({
            RetrofitProvider.instance.uploadApi.getFileUploadUrl(fileHash)
        }, data)
    }

    suspend fun postFileInfo(fileHash: String, fileName: String, data: StateLiveData) {
        // Serialized as a JSON object with the keys fileHash and fileName, e.g.
        // {"fileHash":"ab12","fileName":"a.pdf"}.
        val map = hashMapOf<String, String>()
        map["fileHash"] = fileHash
        map["fileName"] = fileName
        val gson = Gson()
        val json = gson.toJson(map)
        // The content type marks the body as JSON in UTF-8.
        val body = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({
            RetrofitProvider.instance.uploadApi.saveTempFile(body)
        }, data)
    }

    /**
     * Builds the same body as postFileInfo but sends it to saveUploadFile instead of saveTempFile.
     */
    suspend fun postFileInfoAlt(fileHash: String, fileName: String, data: StateLiveData) {
        val map = hashMapOf<String, String>()
        map["fileHash"] = fileHash
        map["fileName"] = fileName
        val gson = Gson()
        val json = gson.toJson(map)
        val body = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({
            RetrofitProvider.instance.uploadApi.saveUploadFile(body)
        }, data)
    }

}
