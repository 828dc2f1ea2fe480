package app.repository

import okhttp3.RequestBody
import okhttp3.MediaType
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class PageRepository: StateRequestHelper() {

    suspend fun fetchPage(pageNo: Int, pageSize: Int, stateLiveData: StateLiveData<Any>) {
        // Both paging values are always sent; Gson turns this map into a JSON object body, e.g.
        // pageNo 1 and pageSize 20 as two keys.
        val params = HashMap<String, Any>().apply{
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        val json = Gson().toJson(params);
        val body: B_2 = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.dlsApi.getServiceTimeList(body) }, stateLiveData)
    }
}
