/*
 * Gives the UI project data through one StateLiveData per kind of result, filled by a
 * ProjectRepository. Each public method starts a coroutine on the IO dispatcher in viewModelScope.
 * It passes the request values and the matching LiveData to one repository call, which receives
 * that LiveData to post into. The method itself returns at once with no value, so callers read
 * outcomes only by observing the fields. The calls share only the repository and these LiveData
 * fields, and no method needs another to run first.
 */
package project.viewmodel

import androidx.lifecycle.viewModelScope

import app.ui.base.BaseViewModel
import app.remote3.ProjectRepository

import com.fenverex.dls.dto.ProjectFilterInfo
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
import com.fenverex.dls.dto.TaskListRequest

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import log.Logger

class ProjectViewModel : BaseViewModel() {
    /**
     * Outside code can read this field but only this class can reassign it; every method below
     * goes through this one instance.
     */
    var repository = ProjectRepository()
        private set

    /**
     * Each LiveData is the output of one method. serviceTime serves fetchServiceTime,
     * projectDetail serves fetchProjectDetail, filtered serves searchProjects and project serves
     * saveProject. logs, directory and taskList serve their fetch methods, file serves
     * fetchUploadUrl, upload serves uploadTaskFile and departments serves loadDepartments.
     */
    val serviceTimeLiveData = StateLiveData<ServiceTime?>()

    val projectDetailLiveData = StateLiveData<ProjectDetailData?>()

    val filteredLiveData = StateLiveData<ProjectInfoList?>()

    val projectLiveData = StateLiveData<String?>()

    val logsLiveData = StateLiveData<ProjectLogList?>()

    val directoryLiveData = StateLiveData<ProjectFileList?>()

    val fileLiveData = StateLiveData<OssFile?>()

    val uploadLiveData = StateLiveData<DlsFile?>()

    val departmentsLiveData = StateLiveData<MutableList<DepartmentDto>?>()

    val taskListLiveData = StateLiveData<ProjectTaskList?>()


    fun loadDepartments(){
        // The coroutine belongs to viewModelScope, so clearing the ViewModel cancels it, and
        // repository work still running may stop before it posts anything.
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Any thrown exception is only logged and printed. Nothing is posted to
                    // departmentsLiveData from here, so observers keep their previous state. The other
                    // methods behave the same way.
                    repository.fetchDepartments(departmentsLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    fun fetchServiceTime(timeRequestData: ServiceTimeRequest){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    repository.fetchServiceTimeList(timeRequestData,serviceTimeLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    fun fetchProjectDetail(projectId:String){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    repository.fetchProjectDetail(projectId,projectDetailLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    /**
     * name may be null and is passed on unchanged together with projectId and parentId; the result
     * lands in directoryLiveData.
     */
    fun loadDirectory(projectId:String,parentId:String,name:String?){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    repository.fetchProjectFiles(projectId,parentId,name,directoryLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    /**
     * The result lands in fileLiveData as an OssFile; uploadTaskFile is a separate call with its
     * own LiveData.
     */
    fun fetchUploadUrl(fileHash:String,fileName:String){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    repository.fetchUploadUrl(fileHash,fileName,fileLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    /**
     * Each call launches on its own, so two quick searches can finish in either order. The result
     * posted last stays in filteredLiveData, and it need not be the one for the newest keyword.
     */
    fun searchProjects(keyword:String, filterInfo: ProjectFilterInfo){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Named arguments map the filter fields as follows: dataType becomes
                    // projectState, projectType becomes departmentID and projectStatusStringList
                    // becomes sortBy. startOpenDate and endOpenDate become the time range, and
                    // paging comes from pageNo and pageSize.
                    repository.fetchProjects(
                        projectState = filterInfo.dataType,
                        paramTab2Search = keyword,
                        startTime = filterInfo.startOpenDate,
                        endTime = filterInfo.endOpenDate,
                        departmentID = filterInfo.projectType,
                        sortBy = filterInfo.projectStatusStringList,
                        pageIndex = filterInfo.pageNo,
                        pageSize = filterInfo.pageSize,
                        data = filteredLiveData
                    )
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    /**
     * pageNo and pageSize pass through untouched, and every page is posted to the same
     * logsLiveData.
     */
    fun fetchProjectLogs(projectId:String,pageNo:Int,pageSize:Int){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    repository.fetchProjectLogs(
                        projectId,pageNo,pageSize,logsLiveData
                    )
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    fun fetchTaskList(taskReq: TaskListRequest){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The request object is unpacked field by field in the order the repository
                    // takes them, with taskListLiveData last.
                    repository.fetchProjectTasks(
                        taskReq.projectId,
                        taskReq.keyword,
                        taskReq.taskStatus,
                        taskReq.pageNo,
                        taskReq.pageSize,
                        taskListLiveData
                    )
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    fun uploadTaskFile(projectId:String,taskId:String,dirId:String,fileHash:String,fileName:String){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The repository takes fileName before fileHash, the reverse of this method's
                    // own parameter order, so the two swap places here.
                    repository.uploadFile(
                        projectId,taskId,dirId,fileName,fileHash,uploadLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }

    fun saveProject(projectInfo: ProjectInfo){
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The reply is posted to projectLiveData, which holds a nullable String rather
                    // than a project object.
                    repository.saveProject(
                        projectInfo,projectLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
    }
}
