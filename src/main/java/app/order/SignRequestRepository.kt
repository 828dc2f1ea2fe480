/*
 * Wraps the stamp-request and approval endpoints of RetrofitProvider.dlsApi for callers that
 * observe StateLiveData. Each method gathers its arguments, sometimes into a HashMap that Gson
 * turns into a JSON request body, and then passes a suspend lambda with the API call, together
 * with the caller's StateLiveData, to the inherited loadWithState. The class keeps no state of its
 * own.
 */
package app.order

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ApprovalDto
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalPageDto
import com.fenverex.dls.dto.ProjectCustomer
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserDto
import com.google.gson.Gson

/**
 * 印章申请 Repository
 */
class SignRequestRepository : StateRequestHelper() {

    /**
     * Builds a JSON body from the arguments and submits it through createFileStamp. Because
     * stampFiles and ccUserIds are typed loosely, Gson serializes each element by its runtime
     * type.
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
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any?>()
        map["fileName"] = fileName
        map["fileType"] = fileType
        map["urgentStatus"] = urgentStatus
        // Optional fields get a key only when their value is present, while the other fields are
        // always put in the map, even when null.
        contractId?.let { map["contractId"] = it }
        map["reason"] = reason
        deadline?.let { map["deadline"] = it }
        finalizerUserId?.let { map["finalizerUserId"] = it }
        partnerUserId?.let { map["partnerUserId"] = it }
        map["ccUserIds"] = ccUserIds
        map["stampFiles"] = stampFiles
        val json = Gson().toJson(map)
        // The body is sent as JSON, and toRequestBody encodes the string in the UTF-8 charset
        // named by the media type.
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // The API call is handed over as a lambda rather than run here, so it runs inside
        // loadWithState.
        loadWithState({ RetrofitProvider.dlsApi.createFileStamp(body) }, data)
    }

    suspend fun fetchPage(pageNo: Int, pageSize: Int, type: Int, data: StateLiveData<ApprovalPageDto<ApprovalDto>?>) {
        val map = HashMap<String, Any?>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["type"] = type
        val json = Gson().toJson(map)
        json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.getApprovalList(pageNo, pageSize, type) }, data)
    }

    suspend fun fetchTodoInfo(queryId: String, todoId: String, data: StateLiveData<ApprovalNextDto?>) {
        loadWithState({ RetrofitProvider.dlsApi.queryTodoInfo(queryId, todoId) }, data)
    }

    /**
     * The project id goes straight into getProjectMembers, and the returned user list is published
     * to data.
     */
    suspend fun fetchProjectMembers(id: String, data: StateLiveData<MutableList<UserDto>?>) {
        loadWithState({ RetrofitProvider.dlsApi.getProjectMembers(id) }, data)
    }

    suspend fun fetchRelatedCustomers(
        name: String?,
        type: Int?,
        includeIds: List<Any>?,
        data: StateLiveData<MutableList<ProjectCustomer>?>
    ) {
        val map = HashMap<String, Any?>()
        // Each key is added only when its argument is non-null, so an all-null call serializes an
        // empty object, "{}".
        name?.let { map["name"] = it }
        type?.let { map["type"] = it }
        includeIds?.let { map["includeIds"] = it }
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // The map holds only the filters that are present, and getRelatedCustomerList receives it
        // as the request body.
        loadWithState({ RetrofitProvider.dlsApi.getRelatedCustomerList(body) }, data)
    }

    suspend fun fetchUserList(type: String?, data: StateLiveData<MutableList<UserDto>?>) {
        // A null type is passed through to queryUserList unchanged.
        loadWithState({ RetrofitProvider.dlsApi.queryUserList(type) }, data)
    }
}
