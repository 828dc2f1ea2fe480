/*
 * Serializes a ContractFilterRequest to JSON with Gson and passes the getRelatedContractList call,
 * with the StateLiveData for the contract list, to the inherited loadWithState.
 */
package app.order

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ContractFilterRequest
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import com.fenverex.dls.dto.ConstractDto

class ContractFilterApi : StateRequestHelper() {
    suspend fun filterContracts(request: ContractFilterRequest, data: StateLiveData<List<ConstractDto>?>) {
        // Gson writes the whole request object as the body, with UTF-8 JSON as the media type.
        val body = Gson().toJson(request).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.getRelatedContractList(body) }, data)
    }
}
