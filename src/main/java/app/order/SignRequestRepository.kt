package app.order

import B7.B_2
import B7.x_2
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

/**
 * 印章申请 Repository
 */
class SignRequestRepository : StateRequestHelper() {

    /**
     * Only contractId, deadline, finalizerUserId and partnerUserId are added when non-null; the
     * other six keys are always put into the map, even when their value is null.
     */
    suspend fun submitSignRequest(
        fileName: String?,
        fileType: String?,
        urgentStatus: String?,
        contractId: String?,
        reason: String?,
        deadline: Long?,
        finalizerUserId: String?,
        partnerUserId: String?,
        ccUserIds: ArrayList<String>?,
        stampFiles: List<Any>?,
        data: StateLiveData
    ) {
        val map = HashMap<String, Any?>()
        map["fileName"] = fileName
        map["fileType"] = fileType
        map["urgentStatus"] = urgentStatus
        contractId?.let { map["contractId"] = it }
        map["reason"] = reason
        deadline?.let { map["deadline"] = it }
        finalizerUserId?.let { map["finalizerUserId"] = it }
        partnerUserId?.let { map["partnerUserId"] = it }
        map["ccUserIds"] = ccUserIds
        map["stampFiles"] = stampFiles
        // The map keys, not the parameter names, are the JSON field names, so renaming a parameter
        // leaves the request unchanged.
        val json = Gson().toJson(map)
        val body = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.apiService().createFileStamp(body) }, data)
    }

    suspend fun fetchPage(pageNo: Int, pageSize: Int, type: Int, data: StateLiveData) {
        val map = HashMap<String, Any?>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["type"] = type
        val json = Gson().toJson(map)
        B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.apiService().getApprovalList(pageNo, pageSize, type) }, data)
    }

    suspend fun updateStatus(orderId: String?, contractId: String?, data: StateLiveData) {
        loadWithState({ RetrofitProvider.apiService().queryTodoInfo(orderId, contractId) }, data)
    }

    suspend fun removeRecord(id: String?, data: StateLiveData) {
        loadWithState({ RetrofitProvider.apiService().getProjectMembers(id) }, data)
    }

    suspend fun searchFiles(
        type: String?,
        status: Int?,
        orderStatus: List<Any>?,
        data: StateLiveData
    ) {
        val map = HashMap<String, Any?>()
        // Parameter and key names differ: type is sent as "name", status as "type" and orderStatus
        // as "includeIds". Each key is added only when its argument is non-null, so an all-null
        // call serializes an empty object, "{}".
        type?.let { map["name"] = it }
        status?.let { map["type"] = it }
        orderStatus?.let { map["includeIds"] = it }
        val json = Gson().toJson(map)
        val body = B_2.Companion.f(json, x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.apiService().getRelatedCustomerList(body) }, data)
    }

    suspend fun fetchDetail(type: String?, data: StateLiveData) {
        loadWithState({ RetrofitProvider.apiService().queryUserList(type) }, data)
    }
}
