/*
 * Forwards conflict-of-interest and contract-process actions to the repository, with one
 * StateLiveData per action. Every public method follows the same pattern: launch a coroutine in
 * viewModelScope on the IO dispatcher, pass the arguments and its own result holder to the
 * repository, and catch any Exception by logging its message and printing the stack trace. No
 * holder is set in this class, so observers see only what the repository posts. Because the
 * coroutines belong to viewModelScope, pending calls are cancelled when the view model is cleared.
 */
package app.comment

import androidx.lifecycle.viewModelScope
import log.Logger
import app.order.ProcessApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.ApplyConflictResultDto
import com.fenverex.dls.dto.ConflactQuerryDto
import com.fenverex.dls.dto.ConflictDetailDto
import com.fenverex.dls.dto.ConflictQueryPageDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceViewModel : BaseViewModel() {
    /**
     * Filled by fetchConflictInterestList; every page request targets this one holder.
     */
    val conflictListResult = StateLiveData<ConflictQueryPageDto<ConflactQuerryDto>?>()
    val customersResult = StateLiveData<List<String>?>()
    val conflictSubmitResult = StateLiveData<ApplyConflictResultDto?>()
    val approveInfoResult = StateLiveData<ConflictDetailDto?>()
    /**
     * revokeResult, discardResult and approvalResult are separate holders, so an observer of one
     * action is not triggered by the others.
     */
    val revokeResult = StateLiveData<String?>()
    val discardResult = StateLiveData<String?>()
    val approvalResult = StateLiveData<String?>()

    /**
     * Declared var, so it can be reassigned; each coroutine reads it when it runs, not when it is
     * launched.
     */
    var repository = ProcessApi()

    fun submitConflictInterest(queryId: String, conflictType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitConflictInterest(queryId, conflictType, conflictSubmitResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchApproveInfo(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchApproveInfo(id, approveInfoResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun searchContractCustomers(keyword: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null keyword is forwarded as is; what it means is decided by the repository.
                repository.searchContractCustomers(keyword, customersResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * pageNo is forwarded unchanged, so whether it counts from zero or one follows the repository.
     */
    fun fetchConflictInterestList(serviceType: String, targetParties: String?, customerName: String?, targetName: String?, projectName: String?, pageNo: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 10 is passed as a fixed page size
                repository.fetchConflictInterestList(serviceType, targetParties, customerName, targetName, projectName, pageNo, 10, conflictListResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * uploadList is typed Any?, so its contents are not checked here; isAgree and currentProcess
     * also reach the repository unchanged.
     */
    fun handleApproval(processId: String, isAgree: Boolean, comment: String?, currentProcess: Int, uploadList: Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.handleApproval(processId, isAgree, comment, currentProcess, uploadList, approvalResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Same shape as revokeContract; only the repository call and the result holder differ.
     */
    fun discardContract(id: String, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.discardContract(id, remark, discardResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun revokeContract(id: String, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.revokeContract(id, remark, revokeResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }
}
