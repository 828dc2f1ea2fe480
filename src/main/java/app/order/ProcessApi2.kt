package app.order

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import B7.B_2
import B7.x_2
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
        stateLiveData: StateLiveData
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        // Null arguments are left out of the map, so the JSON omits those keys rather than sending
        // null. The map's value type is non-null Any, so nulls cannot be stored. caseId is sent
        // under the key "processId".
        caseId?.let { params.put("processId", it) }
        processCode?.let { params.put("currentProcess", it) }
        // approveResult is the only field always present in this body.
        params["approveResult"] = approveResult
        approveRemark?.let { params.put("approveRemark", it) }
        // Gson serializes sealInOut in whatever shape it has, nested under "form".
        sealInOut?.let { params.put("form", it) }
        val body = B_2.Companion.f(Gson().toJson(params), x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.api.submitFileStamp(body) }, stateLiveData)
    }

    /**
     * 新增文件备注
     */
    suspend fun addComment(archiveId: String, content: String, stateLiveData: StateLiveData) {
        val params: HashMap<String, Any> = hashMapOf()
        params["id"] = archiveId
        params["comment"] = content
        val body = B_2.Companion.f(Gson().toJson(params), x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.api.submitFileStampDiscard(body) }, stateLiveData)
    }

    /**
     * 删除文件备注
     */
    suspend fun deleteComment(archiveId: String, stateLiveData: StateLiveData) {
        loadWithState({ RetrofitProvider.api.getFileStampInfo(archiveId) }, stateLiveData)
    }

    /**
     * 编辑文件备注
     */
    suspend fun updateComment(archiveId: String, content: String?, stateLiveData: StateLiveData) {
        val params: HashMap<String, Any> = hashMapOf()
        params["id"] = archiveId
        // When content is null, the body carries only "id".
        content?.let { params["comment"] = it }
        val body = B_2.Companion.f(Gson().toJson(params), x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.api.submitRevokeFileStamp(body) }, stateLiveData)
    }

    /**
     *  确认归档
     */
    suspend fun uploadArchive(
        caseId: String?, archiveFiles: Any?, stateLiveData: StateLiveData
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        caseId?.let { params.put("processId", it) }
        archiveFiles?.let { params.put("archiveFiles", it) }
        val body = B_2.Companion.f(Gson().toJson(params), x_2.g.a("application/json;charset=utf-8"))
        loadWithState({ RetrofitProvider.api.archiveFileStampFiles(body) }, stateLiveData)
    }
}
