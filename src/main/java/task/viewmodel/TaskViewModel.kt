/*
 * Runs task, group and folder operations by launching one IO coroutine per call, which hands its
 * request and a private StateLiveData to TaskRemoteApi. Each operation pairs a public getter with
 * its private live data, so the UI observes the getter and then calls the matching method. Calls
 * are not ordered against each other, and any exception is only logged.
 */
package task.viewmodel

import androidx.lifecycle.viewModelScope
import log.Logger
import app.search.TaskRemoteApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.dto.TaskList
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.dto.TaskRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskViewModel : BaseViewModel() {

    /**
     * Public and mutable; each coroutine reads this field when its body runs, so a replacement
     * affects only calls whose body has not yet started.
     */
    var repository: TaskRemoteApi = TaskRemoteApi()

    /**
     * Custom getter with no backing field, so it can come before taskListData in declaration order
     * without reading null; it returns the same instance every time.
     */
    val taskListDataGetter: StateLiveData<TaskList?>
        get() = taskListData

    private val taskListData = StateLiveData<TaskList?>()

    fun loadTaskList(timeRequestData: TaskListRequest) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, and Dispatchers.IO
        // keeps the remote call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTaskList(timeRequestData, taskListData)
            } catch (e: Exception) {
                // Logs the message and prints the trace but writes nothing to taskListData, so
                // observers get no failure update from this block; every method below follows the
                // same pattern.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDataGetter: StateLiveData<String?>
        get() = taskData

    private val taskData = StateLiveData<String?>()

    fun saveTask(timeRequestData: TaskRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitTask(timeRequestData, taskData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDetailDataGetter: StateLiveData<TaskDetail?>
        get() = taskDetailData

    private val taskDetailData = StateLiveData<TaskDetail?>()

    fun loadTaskDetail(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id is passed through unchecked; an empty or unknown id still goes to
                // fetchDetail.
                repository.fetchDetail(taskId, taskDetailData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val serviceTimeDataGetter: StateLiveData<ServiceTime?>
        get() = serviceTimeData

    private val serviceTimeData = StateLiveData<ServiceTime?>()

    fun requestServiceTime(timeRequestData: ServiceTimeRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchServiceTimeList(timeRequestData, serviceTimeData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val folderDataGetter: StateLiveData<String?>
        get() = folderData

    /**
     * Shared by createGroup and createFolder, so folderDataGetter observers receive the results of
     * both calls on one stream and cannot tell which call produced a value.
     */
    private val folderData = StateLiveData<String?>()

    /**
     * dirId and order may be null and are forwarded as given, whereas createFolder requires a
     * non-null dirId.
     */
    fun createGroup(projectId: String, dirId: String?, groupName: String, order: Int?) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.createGroup(projectId, dirId, groupName, order, folderData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun createFolder(projectId: String, dirId: String, folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.createFolder(projectId, dirId, folderName, folderData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDeleteDataGetter: StateLiveData<String?>
        get() = taskDeleteData

    private val taskDeleteData = StateLiveData<String?>()

    fun deleteTask(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.removeTask(taskId, taskDeleteData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskStateDataGetter: StateLiveData<String?>
        get() = taskStateData

    private val taskStateData = StateLiveData<String?>()

    /**
     * checked is forwarded unchanged to setTaskCheck, and the outcome goes to taskStateData.
     */
    fun changeTaskState(taskId: String, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.setTaskCheck(taskId, checked, taskStateData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskLoadDataGetter: StateLiveData<String?>
        get() = taskLoadData

    private val taskLoadData = StateLiveData<String?>()

    /**
     * Calls repository.copyTask with the id and reports through taskLoadData.
     */
    fun loadTask(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.copyTask(taskId, taskLoadData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

}
