/*
 * Requests one page of the service-time list: pageNo and pageSize are put in a map, Gson turns the
 * map into JSON, and the call runs through loadWithState into the given StateLiveData.
 */
package app.repository

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.fenverex.dls.dto.ServiceTime
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class PageRepository: StateRequestHelper() {

    suspend fun fetchServiceTimeList(pageNo: Int, pageSize: Int, stateLiveData: StateLiveData<ServiceTime?>) {
        val params = HashMap<String, Any>().apply{
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        val json = Gson().toJson(params);
        // This uses the RequestBody.create(MediaType?, String) form, and toMediaTypeOrNull gives
        // null instead of throwing if the type string cannot be parsed.
        val body: RequestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        loadWithState({ RetrofitProvider.dlsApi.getServiceTimeList(body) }, stateLiveData)
    }
}
