package app.repository

import B7.B_2
import B7.x_2
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class DetailRepository: StateRequestHelper() {

    /**
     * Sends the id inside a JSON body, whereas fetchItem passes the id straight to its API call.
     */
    suspend fun fetchDetail(id: Int, stateLiveData: StateLiveData<Any>) {
        val params = HashMap<String, Any>().apply{
            put("id", id)
        }
        val json = Gson().toJson(params);
        val body: B_2 = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.dlsApi.confirmClock(body) }, stateLiveData)
    }

    /**
     * No request body is built here, unlike fetchDetail.
     */
    suspend fun fetchItem(id: Int, stateLiveData: StateLiveData<Any>) {
        loadWithState({ RetrofitProvider.dlsApi.getServiceTimeDetail(id) }, stateLiveData)
    }
}
