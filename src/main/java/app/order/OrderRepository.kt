/*
 * Builds and sends the order's contract-perform requests. The write methods turn their arguments
 * into a JSON request body, while the fetch methods pass their parameters straight to the API.
 * Every method hands its dlsApi call and the caller's StateLiveData to loadWithState, so results
 * reach the caller through that StateLiveData rather than as a return value.
 */
package app.order

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.fenverex.dls.dto.BillingDetailDto
import com.fenverex.dls.dto.BillingNodeDto

/**
 * loadWithState comes from StateRequestHelper, and the repository keeps no fields of its own.
 */
class OrderRepository : StateRequestHelper() {

     suspend fun startContractPerform(nodeId: String?, title: String?, amountReceivable: String, handlerId: String, data: StateLiveData<String?>) {
        val body = HashMap<String, Any?>()
        // A null optional argument is never put in the map, so it is absent from the JSON. For
        // example, nodeId null, title "A", amount "100" and handler "h1" give only the keys title,
        // amountReceivable and handlerId.
        nodeId?.let { body["nodeId"] = it }
        title?.let { body["title"] = it }
        body["amountReceivable"] = amountReceivable
        body["handlerId"] = handlerId
        val json = Gson().toJson(body)
        // The JSON string becomes a UTF-8 body with a JSON media type, and the write methods below
        // repeat these two steps.
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.dlsApi.startContractPerform(requestBody) }, data)
    }

    suspend fun fetchPerformInfo(id: String, data: StateLiveData<BillingDetailDto?>) {
        // The call is wrapped in a lambda, so loadWithState decides when it runs.
        loadWithState({ RetrofitProvider.dlsApi.getContractPerformInfo(id) }, data)
    }

    suspend fun fetchPerformList(id: String, title: String?, data: StateLiveData<MutableList<BillingNodeDto>?>) {
        // title is forwarded as given, null included.
        loadWithState({ RetrofitProvider.dlsApi.getContractPerformList(id, title) }, data)
    }

    suspend fun discardPerform(id: String, comment:String?, data: StateLiveData<String?>) {
        val body = HashMap<String, Any?>()
        body["id"] = id
        comment?.let { body["comment"] = it }
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.dlsApi.submitPerformDiscard(requestBody) }, data)
    }

    /**
     * processId and currentProcess are always sent, and every other field is sent only when it is
     * non-null.
     */
    suspend fun submitContractPerform(processId: String, currentProcess: Int, amountReceivable: String?, nodeTime: Long?, condition: String?, customerId: String?, actualAmount: Float?, paymentTime: Long?, invoiceDate: Long?, remark: String?, approveResult: Int?, approveRemark: String?, urgentStatus: Int?, invoiceNo: String?, invoiceInfo: Any?, data: StateLiveData<String?>) {
        val body = HashMap<String, Any?>()
        body["processId"] = processId
        body["currentProcess"] = currentProcess
        amountReceivable?.let { body["amountReceivable"] = it }
        nodeTime?.let { body["nodeTime"] = it }
        condition?.let { body["condition"] = it }
        customerId?.let { body["customerId"] = it }
        actualAmount?.let { body["actualAmount"] = it }
        paymentTime?.let { body["paymentTime"] = it }
        invoiceDate?.let { body["invoiceDate"] = it }
        remark?.let { body["remark"] = it }
        approveResult?.let { body["approveResult"] = it }
        approveRemark?.let { body["approveRemark"] = it }
        urgentStatus?.let { body["urgentStatus"] = it }
        invoiceNo?.let { body["invoiceNo"] = it }
        // invoiceInfo is typed Any?, so its JSON shape depends on the object passed in.
        invoiceInfo?.let { body["invoiceInfo"] = it }
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.dlsApi.submitContractPerform(requestBody) }, data)
    }

    /**
     * Same body as discardPerform, an id plus an optional comment, but sent to the revoke
     * endpoint.
     */
    suspend fun revokePerform(id: String, comment: String?, data: StateLiveData<String?>) {
        val body = HashMap<String, Any?>()
        body["id"] = id
        comment?.let { body["comment"] = it }
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.dlsApi.submitRevokePerform(requestBody) }, data)
    }

}
