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

/**
 * Each call runs in viewModelScope on Dispatchers.IO and stops when the view model is cleared.
 * Results reach observers only through the StateLiveData handed to the repository.
 */
class ApprovalViewModel : BaseViewModel() {

    val repository = SignRequestRepository()

    val items = StateLiveData<ApprovalPageDto<ApprovalDto>?>()
    val todoDetail = StateLiveData<ApprovalNextDto?>()
    val projectDetail = StateLiveData<MutableList<UserDto>?>()
    val uploadResult = StateLiveData<String?>()
    val sendResult = StateLiveData<MutableList<ProjectCustomer>?>()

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
                repository.updateStatus(queryId, todoId, todoDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadProject(projectId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Writes to projectDetail, the same holder refreshProject uses, so if both run at
                // once, the call that finishes last decides what observers see.
                repository.removeRecord(projectId, projectDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun refreshProject(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchDetail(id, projectDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun uploadFile(
        fileName: String, fileType: String, urgentStatus: String, description: String?,
        reason: String, time: Long?, relatedId: String?, relatedName: String?,
        ccUserIds: ArrayList<String>, stampFiles: List<Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitSignRequest(
                    fileName, fileType, urgentStatus, description,
                    reason, time, relatedId, relatedName,
                    ccUserIds, stampFiles, uploadResult
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun submitApproval(id: String?, approvalView: Int?, optionPage: List<Any>?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result goes to sendResult, which is separate from uploadResult.
                repository.searchFiles(id, approvalView, optionPage, sendResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
