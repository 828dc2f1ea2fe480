package project.viewmodel

import androidx.lifecycle.viewModelScope

import app.ui.base.BaseViewModel
import app.remote3.ProjectRepository

import com.fenverex.dls.dto.DirectoryBean
import com.fenverex.dls.dto.FileBean
import com.fenverex.dls.dto.PageData
import com.fenverex.dls.dto.ProjectDetailInfo
import com.fenverex.dls.dto.ProjectFilterInfo
import com.fenverex.dls.dto.ProjectInfo
import com.fenverex.dls.dto.ProjectLatestBean
import com.fenverex.dls.dto.ProjectStatistic
import com.fenverex.dls.dto.ProjectSummary
import com.fenverex.dls.dto.ServiceTimeBean
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TaskListBean
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.dto.UploadBean2

import coroutine.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

import log.Logger

/**
 * No method returns a result. Each request writes into its own StateLiveData, so screens observe
 * the matching field instead.
 */
class ProjectViewModel : BaseViewModel() {
    /**
     * Only this class can swap the repository. Every request goes through this one instance.
     */
    var repository = ProjectRepository()
        private set

    val serviceTimeLiveData = StateLiveData<ServiceTimeBean>()

    val projectDetailLiveData = StateLiveData<ProjectDetailInfo>()

    val filteredLiveData =
        StateLiveData<PageData<List<ProjectSummary>>>()

    val projectLiveData =
        StateLiveData<ProjectInfo>()

    val statisticsLiveData =
        StateLiveData<PageData<List<ProjectStatistic>>>()

    val directoryLiveData =
        StateLiveData<DirectoryBean>()

    val fileLiveData =
        StateLiveData<FileBean>()

    val uploadLiveData =
        StateLiveData<UploadBean2>()

    val latestLiveData =
        StateLiveData<ProjectLatestBean>()

    val taskListLiveData =
        StateLiveData<TaskListBean>()


    fun loadLatest(){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // Any thrown exception is only logged and printed. Nothing is posted to
                    // latestLiveData from here, so observers keep their previous state. The other
                    // methods behave the same way.
                    repository.refreshState(latestLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun fetchServiceTime(timeRequestData: ServiceTimeRequest){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // Each call starts a separate request. Repeated calls can finish in any order,
                    // and the last one to post wins in serviceTimeLiveData.
                    repository.postServiceTime(timeRequestData,serviceTimeLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun fetchProjectDetail(projectId:String){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    repository.fetchItem(projectId,projectDetailLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun createDirectory(projectId:String,parentId:String,name:String?){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The result arrives in directoryLiveData. A null name is passed on unchanged.
                    repository.createTask(projectId,parentId,name,directoryLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun uploadFile(fileHash:String,fileName:String){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // This only asks the repository to check the hash. The outcome lands in
                    // fileLiveData.
                    repository.checkFileHash(fileHash,fileName,fileLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun searchProjects(keyword:String, filterInfo: ProjectFilterInfo){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The date range, type, status and paging all come from filterInfo. To get the
                    // next page, the caller must advance filterInfo.pageNo before calling again.
                    repository.listRecords(
                        dataType = filterInfo.dataType,
                        keyword = keyword,
                        startTime = filterInfo.startOpenDate,
                        endTime = filterInfo.endOpenDate,
                        projectType = filterInfo.projectType,
                        status = filterInfo.projectStatusStringList,
                        pageNum = filterInfo.pageNo,
                        pageSize = filterInfo.pageSize,
                        mLiveData = filteredLiveData
                    )
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun fetchStatistics(projectId:String,pageNo:Int,pageSize:Int){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The page values are passed as given, with no bounds check here.
                    repository.fetchPage(
                        projectId,pageNo,pageSize,statisticsLiveData
                    )
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun fetchTaskList(taskReq: TaskListRequest){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The task list is fetched through searchFiles, and its results go to
                    // taskListLiveData.
                    repository.searchFiles(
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
        )
    }

    fun uploadTaskFile(projectId:String,taskId:String,dirId:String,fileHash:String,fileName:String){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The repository takes fileName before fileHash, which is the reverse of this
                    // method's parameter order. Keep them aligned when editing.
                    repository.uploadFile(
                        projectId,taskId,dirId,fileName,fileHash,uploadLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }

    fun saveProject(projectInfo: ProjectInfo){
        CoroutineLauncher.launch(
            scope = viewModelScope,
            dispatcher = Q_2.b(),
            block = {
                try {
                    // The saved result is posted to projectLiveData, not returned.
                    repository.saveProject(
                        projectInfo,projectLiveData)
                } catch (e: Exception) {
                    Logger.d(e?.message)
                    e?.printStackTrace()

                }
            }
        )
    }
}
