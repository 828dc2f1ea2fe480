package app.search

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.dto.TaskRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

/**
 * Every call here reports its result through the StateLiveData passed in.
 */
class TaskRemoteApi : StateRequestHelper() {
    suspend fun setTaskCheck(taskId: String, check: Boolean, show: StateLiveData) {
        val params = HashMap<String,  Any>()
        params["taskId"] = taskId
        params["check"] = check
        // Values keep their JSON types here: check serializes as true or false, not as a string.
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // The call is wrapped in a suspend lambda so loadWithState runs it and reports its outcome
        // through show.
        suspend {
            RetrofitProvider.dlsApi
                .checkTask(requestBody)
        }.loadWithState(show)
    }
    suspend fun fetchTask(taskId: String, show: StateLiveData) {
        suspend { RetrofitProvider.dlsApi.copyTask(taskId) }.loadWithState(show)
    }
    suspend fun createFolder(projectId: String, id: String, folderName: String, show: StateLiveData) {
        val params = HashMap<String,  Any>()
        params["projectId"] = projectId
        params["id"] = id
        params["folderName"] = folderName
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        suspend {
            RetrofitProvider.dlsApi
                .addDocumentFolder(requestBody)
        }.loadWithState(show)
    }
    suspend fun submitServiceTime(body: ServiceTimeRequest, show: StateLiveData) {
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        suspend { RetrofitProvider.dlsApi.getServiceTimeList(requestBody) }.loadWithState(show)
    }
    suspend fun fetchDetail(taskId: String,show: StateLiveData) {
        suspend { RetrofitProvider.dlsApi.getTaskDetails(taskId) }.loadWithState(show)
    }
    suspend fun submitTaskList(body: TaskListRequest, show: StateLiveData) {
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        suspend { RetrofitProvider.dlsApi.getTaskList(requestBody) }.loadWithState(show)
    }
    suspend fun fetchGroup(taskId: String, show: StateLiveData) {
        suspend { RetrofitProvider.dlsApi.removeTask(taskId) }.loadWithState(show)
    }
    suspend fun submitTask(body: TaskRequest, show: StateLiveData) {
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        suspend { RetrofitProvider.dlsApi.saveTask(requestBody) }.loadWithState(show)
    }
    suspend fun createGroup(projectId: String, groupId: String?, groupName: String, groupStatus: Int?, show: StateLiveData) {
        val params = HashMap<String,  Any>()
        params["projectId"] = projectId
        // The map holds non-null Any values, so an optional field can only be added when present;
        // a null groupId produces no groupId key.
        groupId?.let { params["groupId"] = it }
        params["groupName"] = groupName
        // groupStatus is sent as its decimal text, so 2 goes out as "2" rather than a JSON number;
        // null leaves the key out of the body entirely.
        groupStatus?.let { params["groupStatus"] = groupStatus.toString() }
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        suspend {
            RetrofitProvider.dlsApi
                .saveTaskGroup(requestBody)
        }.loadWithState(show)
    }
}
