/*
 * Sends stamp-application actions (submit approval, discard, fetch details, revoke, archive)
 * through the shared Retrofit API. Each write method puts its arguments into a HashMap, serializes
 * it with Gson into a UTF-8 JSON request body and passes the API call to loadWithState from
 * StateRequestHelper. Results reach the caller through the supplied StateLiveData rather than as
 * return values.
 */
package app.order

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import com.fenverex.dls.dto.StampDetailDto
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class ProcessApi2 :
    StateRequestHelper() {

    /**
     * 提交审批
     */
    suspend fun submitApproval(
        caseId: String?,
        processCode: String?,
        approveResult: String,
        approveRemark: String?,
        sealInOut: Any?,
        stateLiveData: StateLiveData<String?>
    ) {
        // The map's value type is non-null Any, so each nullable argument goes through ?.let and a
        // null argument leaves its key out instead of sending null; e.g. caseId=null,
        // processCode="P1" yields only currentProcess and approveResult.
        val params: HashMap<String, Any> = hashMapOf()
        caseId?.let { params.put("processId", it) }
        processCode?.let { params.put("currentProcess", it) }
        params["approveResult"] = approveResult
        approveRemark?.let { params.put("approveRemark", it) }
        // sealInOut is typed Any?, so Gson serializes whatever object is passed as the nested
        // "form" value.
        sealInOut?.let { params.put("form", it) }
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        // The API call is wrapped in a lambda, so loadWithState decides when it runs.
        loadWithState({ RetrofitProvider.dlsApi.submitFileStamp(body) }, stateLiveData)
    }

    /**
     * 废弃用印申请
     */
    suspend fun discardFileStamp(stampId: String, remark: String, stateLiveData: StateLiveData<String?>) {
        val params: HashMap<String, Any> = hashMapOf()
        // Both values are non-null parameters, so this body always holds exactly the keys id and
        // comment.
        params["id"] = stampId
        params["comment"] = remark
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitFileStampDiscard(body) }, stateLiveData)
    }

    /**
     * 查询用印申请详情
     */
    suspend fun fetchFileStampInfo(stampId: String, stateLiveData: StateLiveData<StampDetailDto?>) {
        // No body is built here; stampId goes straight into the API call.
        loadWithState({ RetrofitProvider.dlsApi.getFileStampInfo(stampId) }, stateLiveData)
    }

    /**
     * 撤回用印申请
     */
    suspend fun revokeFileStamp(stampId: String, remark: String?, stateLiveData: StateLiveData<String?>) {
        val params: HashMap<String, Any> = hashMapOf()
        params["id"] = stampId
        // When remark is null, the body carries only "id".
        remark?.let { params["comment"] = it }
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.submitRevokeFileStamp(body) }, stateLiveData)
    }

    /**
     *  确认归档
     */
    suspend fun uploadArchive(
        caseId: String?, archiveFiles: Any?, stateLiveData: StateLiveData<String?>
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        caseId?.let { params.put("processId", it) }
        // If both arguments are null, the body sent is the empty JSON object {}.
        archiveFiles?.let { params.put("archiveFiles", it) }
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.archiveFileStampFiles(body) }, stateLiveData)
    }
}
