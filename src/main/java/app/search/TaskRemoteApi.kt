/*
 * Sends task, folder, group and service-time requests to the remote service through
 * RetrofitProvider.instance.dlsApi. Each method either passes an id straight to an endpoint or
 * uses Gson to turn a map or request object into a UTF-8 JSON request body. It then gives a lambda
 * that makes the call to the inherited loadWithState, along with the caller's StateLiveData typed
 * to that endpoint's result.
 */
package app.search

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.dto.TaskList
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.dto.TaskRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class TaskRemoteApi : StateRequestHelper() {
    /**
     * Gson writes the map as one JSON object, and check goes out as a JSON boolean.
     */
    suspend fun setTaskCheck(taskId: String, check: Boolean, show: StateLiveData<String?>) {
        val params = HashMap<String,  Any>()
        params["taskId"] = taskId
        params["check"] = check
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // The endpoint call is wrapped in a lambda, so it runs inside loadWithState and not here.
        loadWithState({
            RetrofitProvider.instance.dlsApi
                .completeTask(requestBody)
        }, show)
    }
    suspend fun copyTask(taskId: String, show: StateLiveData<String?>) {
        // No JSON body is built here: taskId goes straight to the endpoint.
        loadWithState({ RetrofitProvider.instance.dlsApi.copyTask(taskId) }, show)
    }
    suspend fun createFolder(projectId: String, id: String, folderName: String, show: StateLiveData<String?>) {
        val params = HashMap<String,  Any>()
        params["projectId"] = projectId
        params["id"] = id
        params["folderName"] = folderName
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({
            RetrofitProvider.instance.dlsApi
                .addDocumentFolder(requestBody)
        }, show)
    }
    suspend fun fetchServiceTimeList(body: ServiceTimeRequest, show: StateLiveData<ServiceTime?>) {
        // Gson names the JSON fields after the request object's properties.
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.instance.dlsApi.getServiceTimeList(requestBody) }, show)
    }
    suspend fun fetchDetail(taskId: String,show: StateLiveData<TaskDetail?>) {
        loadWithState({ RetrofitProvider.instance.dlsApi.getTaskDetails(taskId) }, show)
    }
    suspend fun fetchTaskList(body: TaskListRequest, show: StateLiveData<TaskList?>) {
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.instance.dlsApi.getTaskList(requestBody) }, show)
    }
    suspend fun removeTask(taskId: String, show: StateLiveData<String?>) {
        loadWithState({ RetrofitProvider.instance.dlsApi.removeTask(taskId) }, show)
    }
    /**
     * Serializes the whole TaskRequest the same way and sends it to saveTask.
     */
    suspend fun submitTask(body: TaskRequest, show: StateLiveData<String?>) {
        val requestBody = Gson().toJson(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.instance.dlsApi.saveTask(requestBody) }, show)
    }
    suspend fun createGroup(projectId: String, groupId: String?, groupName: String, groupStatus: Int?, show: StateLiveData<String?>) {
        val params = HashMap<String,  Any>()
        params["projectId"] = projectId
        // A null groupId leaves the key out of the JSON entirely rather than sending null.
        groupId?.let { params["groupId"] = it }
        params["groupName"] = groupName
        // groupStatus is sent as a string, so 2 becomes "2", and null omits the key.
        groupStatus?.let { params["groupStatus"] = groupStatus.toString() }
        val requestBody = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({
            RetrofitProvider.instance.dlsApi
                .saveTaskGroup(requestBody)
        }, show)
    }
}
