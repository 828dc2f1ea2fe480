/*
 * Wraps contract approval, revocation, discard, customer search and conflict-of-interest calls on
 * RetrofitProvider.dlsApi for callers that observe a StateLiveData. Each method either passes its
 * arguments straight to the API or first fills a HashMap and serializes it with Gson into a UTF-8
 * JSON request body. It then hands the call as a lambda, together with the StateLiveData, to the
 * inherited loadWithState. The class declares no fields of its own, so its methods need no
 * particular call order.
 */
package app.order

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.ApplyConflictResultDto
import com.fenverex.dls.dto.ConflactQuerryDto
import com.fenverex.dls.dto.ConflictDetailDto
import com.fenverex.dls.dto.ConflictQueryPageDto
import com.google.gson.Gson

class ProcessApi : StateRequestHelper() {
    /**
     * The id goes to getContractApproveInfo unchanged, null included.
     */
    suspend fun fetchApproveInfo(id: String?, data: StateLiveData<ConflictDetailDto?>) {
        loadWithState({ RetrofitProvider.dlsApi.getContractApproveInfo(id) }, data)
    }

    /**
     * The id is put into the map even when null, while the remark is sent under the key "comment".
     */
    suspend fun revokeContract(id: String?, remark: String?, data: StateLiveData<String?>) {
        val params = HashMap<String, Any?>()
        params["id"] = id
        if (remark != null) params["comment"] = remark
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitRevokeContract(body) }, data)

    }

    /**
     * Unlike the nullable ids of the other calls, queryId is non-null here, and conflictType is an
     * Int, so Gson writes it as a JSON number.
     */
    suspend fun submitConflictInterest(
        queryId: String,
        conflictType: Int,
        data: StateLiveData<ApplyConflictResultDto?>
    ) {
        val params = HashMap<String, Any?>()
        params["queryId"] = queryId
        params["conflictType"] = conflictType
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitConflictInterest(body) }, data)
    }

    suspend fun discardContract(id: String?, remark: String?, data: StateLiveData<String?>) {
        val params = HashMap<String, Any?>()
        params["id"] = id
        // As in revokeContract, a null remark omits "comment"; only the endpoint called differs.
        if (remark != null) params["comment"] = remark
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitContractDiscard(body) }, data)

    }

    suspend fun fetchConflictInterestList(
        serviceType: String,
        targetParties: String?,
        customerName: String?,
        targetName: String?,
        projectName: String?,
        pageNo: Int,
        pageSize: Int,
        data: StateLiveData<ConflictQueryPageDto<ConflactQuerryDto>?>
    ) {
        // The arguments go to getConflictInterestList in order and unchanged; pageNo and
        // pageSize are not checked here.
        loadWithState({
            RetrofitProvider.dlsApi.getConflictInterestList(
                serviceType,
                targetParties,
                customerName,
                targetName,
                projectName,
                pageNo,
                pageSize
            )
        }, data)
    }

    /**
     * The keyword, null included, is passed to searchContractCustomers unchanged.
     */
    suspend fun searchContractCustomers(keyword: String?, data: StateLiveData<List<String>?>) {
        loadWithState({ RetrofitProvider.dlsApi.searchContractCustomers(keyword) }, data)
    }

    /**
     * processId, isAgree and currentProcess are always put into the body, while "comment" and
     * "fileList" are added only when comment or uploadList is non-null.
     */
    suspend fun handleApproval(
        processId: String,
        isAgree: Boolean,
        comment: String?,
        currentProcess: Int,
        uploadList: Any?,
        data: StateLiveData<String?>
    ) {
        val params = HashMap<String, Any?>()
        params["processId"] = processId
        params["isAgree"] = isAgree
        comment?.let { params["comment"] = it }
        params["currentProcess"] = currentProcess
        // uploadList is typed Any?, so Gson serializes it by its runtime type, under the key
        // "fileList" rather than the parameter name.
        uploadList?.let { params["fileList"] = it }
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitContractApprove(body) }, data)
    }
}
