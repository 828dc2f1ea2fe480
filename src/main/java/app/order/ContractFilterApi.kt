package app.order

import B7.B_2
import B7.x_2
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ContractFilterRequest
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class ContractFilterApi : StateRequestHelper() {
    suspend fun filterContracts(request: ContractFilterRequest, data: StateLiveData<Any?>) {
        // Gson serializes the whole request object, so its fields, as Gson names them, become the
        // keys of the JSON body.
        val body = B_2.Companion.f(
            Gson().toJson(request),
            x_2.g.a("application/json;charset=utf-8")
        )
        loadWithState({ RetrofitProvider.dlsApi.getRelatedContractList(body) }, data)
    }
}
