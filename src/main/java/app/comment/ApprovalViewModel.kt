/*
 * Each public method launches a coroutine on the IO dispatcher in viewModelScope and passes one
 * StateLiveData holder to a SignRequestRepository call, which fills it. Callers observe those
 * holders rather than getting return values, so results arrive asynchronously. Any Exception from
 * a repository call is logged and printed, not rethrown. Calls may come in any order, and each
 * runs in its own coroutine.
 */
package app.comment

import androidx.lifecycle.viewModelScope
import log.Logger
import app.order.SignRequestRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.ApprovalDto
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalPageDto
import com.fenverex.dls.dto.ProjectCustomer
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApprovalViewModel : BaseViewModel() {

    /**
     * Created per view model instance, so every holder below is filled through this one
     * repository.
     */
    val repository = SignRequestRepository()

    /**
     * Public result holders; users is shared by loadProjectMembers and loadUsers, while the others
     * each have one writer.
     */
    val items = StateLiveData<ApprovalPageDto<ApprovalDto>?>()
    val todoDetail = StateLiveData<ApprovalNextDto?>()
    val users = StateLiveData<MutableList<UserDto>?>()
    val stampApplicationResult = StateLiveData<String?>()
    val relatedCustomers = StateLiveData<MutableList<ProjectCustomer>?>()

    /**
     * Each call launches its own request, so quick page changes can finish out of order and an
     * older page may land in items last.
     */
    fun loadItems(pageNo: Int, pageSize: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchPage(pageNo, pageSize, type, items)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchTodo(queryId: String, todoId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTodoInfo(queryId, todoId, todoDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadProjectMembers(projectId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Writes to users, the same holder loadUsers uses, so if both run at
                // once, the call that finishes last decides what observers see.
                repository.fetchProjectMembers(projectId, users)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * A null type is passed through to the repository unchanged.
     */
    fun loadUsers(type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchUserList(type, users)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Arguments go to submitSignRequest in the same order without checks here. Calling twice sends
     * two submissions.
     */
    fun submitStampApplication(
        fileName: String, fileType: String, urgentStatus: String, description: String?,
        reason: String, time: Long?, relatedId: String?, relatedName: String?,
        ccUserIds: ArrayList<String>, stampFiles: List<Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitSignRequest(
                    fileName, fileType, urgentStatus, description,
                    reason, time, relatedId, relatedName,
                    ccUserIds, stampFiles, stampApplicationResult
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Null filters are forwarded as-is.
     */
    fun loadRelatedCustomers(name: String?, type: Int?, includeIds: List<Any>?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result goes to relatedCustomers, which is separate from stampApplicationResult.
                repository.fetchRelatedCustomers(name, type, includeIds, relatedCustomers)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
