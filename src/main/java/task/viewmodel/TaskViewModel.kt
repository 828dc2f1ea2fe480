package task.viewmodel

import androidx.lifecycle.viewModelScope
import log.Logger
import app.search.TaskRemoteApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.dto.TaskRequest
import coroutine.util.CoroutineDispatchers
import coroutine.util.CoroutineLauncher

/**
 * Each request pairs a private StateLiveData with a public read-only getter; the repository
 * receives the LiveData and writes the result into it.
 */
class TaskViewModel : BaseViewModel() {

    /**
     * Public var, and each launched block reads it when it runs, so a replacement affects requests
     * that have not started yet.
     */
    var repository: TaskRemoteApi = TaskRemoteApi()

    /**
     * A get() without a backing field reads taskListData on each access, so declaring it after
     * this line is fine.
     */
    val taskListDataGetter: StateLiveData<Any>
        get() = taskListData

    private val taskListData = StateLiveData<Any>()

    fun loadTaskList(timeRequestData: TaskListRequest?) {
        // Earlier jobs are never cancelled, so overlapping calls write into the same LiveData in
        // whatever order they finish.
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.submitTaskList(timeRequestData, taskListData)
            } catch (e: Exception) {
                // A failure is only logged; this block posts nothing to taskListData, so observers
                // get no error state from here. The same holds for every request below.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDataGetter: StateLiveData<Any>
        get() = taskData

    private val taskData = StateLiveData<Any>()

    fun saveTask(timeRequestData: TaskRequest?) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.submitTask(timeRequestData, taskData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDetailDataGetter: StateLiveData<Any>
        get() = taskDetailData

    private val taskDetailData = StateLiveData<Any>()

    fun loadTaskDetail(taskId: String) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.fetchDetail(taskId, taskDetailData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val serviceTimeDataGetter: StateLiveData<Any>
        get() = serviceTimeData

    private val serviceTimeData = StateLiveData<Any>()

    fun requestServiceTime(timeRequestData: ServiceTimeRequest) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.submitServiceTime(timeRequestData, serviceTimeData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val folderDataGetter: StateLiveData<Any>
        get() = folderData

    /**
     * createGroup and createFolder both write here, so an observer cannot tell which call produced
     * a value.
     */
    private val folderData = StateLiveData<Any>()

    /**
     * dirId and order are passed on as given, including null.
     */
    fun createGroup(projectId: String, dirId: String?, groupName: String, order: Int?) {

        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.createGroup(projectId, dirId, groupName, order, folderData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun createFolder(projectId: String, dirId: String, folderName: String) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.createFolder(projectId, dirId, folderName, folderData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskDeleteDataGetter: StateLiveData<Any>
        get() = taskDeleteData

    private val taskDeleteData = StateLiveData<Any>()

    fun deleteTask(taskId: String) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.fetchGroup(taskId, taskDeleteData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskStateDataGetter: StateLiveData<Any>
        get() = taskStateData

    private val taskStateData = StateLiveData<Any>()

    fun changeTaskState(taskId: String, checked: Boolean) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.setTaskCheck(taskId, checked, taskStateData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    val taskLoadDataGetter: StateLiveData<Any>
        get() = taskLoadData

    private val taskLoadData = StateLiveData<Any>()

    fun loadTask(taskId: String) {
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background()) {
            try {
                repository.fetchTask(taskId, taskLoadData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

}
