/*
 * Fetches and saves project data through Retrofit APIs. Each method gives loadWithState a lambda
 * that calls an API on RetrofitProvider.instance, plus the caller's StateLiveData that receives
 * the outcome. Because the call sits inside the lambda, the request only runs when loadWithState
 * invokes it. Read calls pass their arguments straight through. Write and upload calls first turn
 * a request object or a string-keyed map into JSON with Gson and send it as an application/json
 * RequestBody.
 */
package app.remote3

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.ProjectInfo
import com.fenverex.dls.dto.DepartmentDto
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.ProjectDetailData
import com.fenverex.dls.dto.ProjectFileList
import com.fenverex.dls.dto.ProjectInfoList
import com.fenverex.dls.dto.ProjectLogList
import com.fenverex.dls.dto.ProjectTaskList
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

/**
 * Holds no fields of its own, so every call depends only on its arguments and
 * RetrofitProvider.instance.
 */
class ProjectRepository : StateRequestHelper() {
    suspend fun fetchDepartments(data: StateLiveData<MutableList<DepartmentDto>?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getDepartmentList()
        }, data)
    }

    /**
     * @Description 延期时长列表
     */
    suspend fun fetchServiceTimeList(request: ServiceTimeRequest, data: StateLiveData<ServiceTime?>) {
        //放入到json对象中
        val gson = Gson()
        // This is only an alias for request. Gson serializes it by reflection, so the field names
        // of ServiceTimeRequest become the JSON keys.
        val map = request
        // 2.将参数集合加入到json对象中
        val json = gson.toJson(map)
        // OkHttp encodes the JSON string in the utf-8 charset named by the media type.
        // toMediaTypeOrNull yields null only if that string cannot be parsed.
        val requestJson = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        loadWithState({
            RetrofitProvider.instance.dlsApi.getServiceTimeList(requestJson)
        }, data)
    }

    /**
     * @Description 项目详情
     */
    suspend fun fetchProjectDetail(projectId: String, data: StateLiveData<ProjectDetailData?>) {
        loadWithState({
            // Unlike the save and upload calls, the id goes to getProjectDetail as a plain
            // argument, not a JSON body.
            RetrofitProvider.instance.dlsApi.getProjectDetail(projectId)
        }, data)
    }

    /**
     * @Description 文件上传列表
     */
    suspend fun fetchProjectFiles(
        projectId: String,
        assignmentId: String,
        taskStateID: String?,
        data: StateLiveData<ProjectFileList?>
    ) {
        loadWithState({
            // taskStateID is nullable and passed through unchanged; getProjectFileList decides
            // what a null means.
            RetrofitProvider.instance.dlsApi.getProjectFileList(
                projectId,
                assignmentId,
                taskStateID
            )
        }, data)
    }

    suspend fun fetchProjects(
        projectState: Int?,
        paramTab2Search: String,
        startTime: Long?,
        endTime: Long?,
        departmentID: Int?,
        sortBy: String?,
        pageIndex: Int,
        pageSize: Int,
        data: StateLiveData<ProjectInfoList?>
    ) {
        // All of the nullable filters and sortBy are forwarded as-is, and pageIndex and pageSize
        // go with them to page the list.
        loadWithState({
            RetrofitProvider.instance.dlsApi.getProjectList(
                projectState,
                paramTab2Search,
                startTime,
                endTime,
                departmentID,
                sortBy,
                pageIndex,
                pageSize
            )
        }, data)
    }

    /**
     * @Description 项目日志列表
     */
    suspend fun fetchProjectLogs(
        projectId: String,
        pageIndex: Int,
        pageSize: Int,
        data: StateLiveData<ProjectLogList?>
    ) {
        loadWithState({
            // The projectId and paging values go straight to getProjectLogList with no JSON
            // wrapping.
            RetrofitProvider.instance.dlsApi.getProjectLogList(
                projectId,
                pageIndex,
                pageSize
            )
        }, data)
    }


    suspend fun fetchProjectTasks(
        projectId: String,
        fileName: String,
        docTypeId: Int?,
        pageIndex: Int,
        pageSize: Int,
        data: StateLiveData<ProjectTaskList?>
    ) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getProjectTaskList(
                projectId,
                fileName,
                docTypeId,
                pageIndex,
                pageSize
            )
        }, data)
    }

    /**
     * @Description 获取文件上传url
     */
    suspend fun fetchUploadUrl(
        fileHash: String,
        fileName: String,
        data: StateLiveData<OssFile?>
    ) {
        // A HashMap gives no fixed key order, so the order of the two keys in the JSON can vary.
        val params: MutableMap<String?, Any?> = HashMap()
        params["fileName"] = fileName
        params["fileHash"] = fileHash
        //放入到json对象中
        val gson = Gson()
        val map = params
        // 2.将参数集合加入到json对象中
        val json = gson.toJson(map)
        val requestJson = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        loadWithState({
            // This uses uploadApi rather than dlsApi, as saveProjectFile does below.
            RetrofitProvider.instance.uploadApi.getProjectUploadUrl(
                requestJson
            )
        }, data)
    }

    /**
     * @Description 上传文件
     */
    suspend fun uploadFile(
        projectId: String?,
        assignmentId: String?,
        taskStateID: String?,
        fileName: String?,
        fileHash: String?,
        data: StateLiveData<DlsFile?>
    ) {
        // By default Gson leaves out map entries whose value is null. For example, if projectId is
        // null the body has no "projectId" key at all.
        val params: MutableMap<String?, Any?> = HashMap()
        params["projectId"] = projectId
        // The JSON keys differ from the parameter names: assignmentId is sent as taskId and
        // taskStateID as dirId. Renaming these keys changes what the endpoint receives.
        params["taskId"] = assignmentId
        params["dirId"] = taskStateID
        params["fileName"] = fileName
        params["fileHash"] = fileHash
        //放入到json对象中
        val gson = Gson()
        val map = params
        // 2.将参数集合加入到json对象中
        val json = gson.toJson(map)
        val requestJson = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        loadWithState({
            RetrofitProvider.instance.uploadApi.saveProjectFile(requestJson)
        }, data)
    }

    /**
     * 更新项目信息
     */
    suspend fun saveProject(request: ProjectInfo, data: StateLiveData<String?>) {
        //放入到json对象中
        val gson = Gson()
        val map = request
        // 2.将参数集合加入到json对象中
        val json = gson.toJson(map)
        val requestJson = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        // The result is a nullable String rather than a DTO, so data only carries what
        // saveProjectInfo returns.
        loadWithState({
            RetrofitProvider.instance.dlsApi.saveProjectInfo(requestJson)
        }, data)
    }
}
