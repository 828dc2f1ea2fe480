/*
 * Wraps two service-time detail requests to the dls API, handing each Retrofit call and the
 * caller's StateLiveData to the inherited loadWithState.
 */
package app.repository

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import com.fenverex.dls.dto.TimeDetailDto

class DetailRepository: StateRequestHelper() {

    suspend fun confirmClock(id: Int, stateLiveData: StateLiveData<String?>) {
        val params = HashMap<String, Any>().apply{
            put("id", id)
        }
        // The body for confirmClock holds only the id, so id 7 is sent as {"id":7} with a UTF-8
        // JSON media type.
        val json = Gson().toJson(params);
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.confirmClock(body) }, stateLiveData)
    }

    suspend fun fetchServiceTimeDetail(id: Int, stateLiveData: StateLiveData<TimeDetailDto?>) {
        // The id goes straight to getServiceTimeDetail as an argument, and no JSON body is built
        // here.
        loadWithState({ RetrofitProvider.dlsApi.getServiceTimeDetail(id) }, stateLiveData)
    }
}
