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

/**
 * Each method launches on Dispatchers.IO and passes one StateLiveData to the repository, which
 * fills it; the catch only logs and posts nothing itself.
 */
class ServiceViewModel : BaseViewModel() {
    val serviceResult = StateLiveData<ConflictQueryPageDto<ConflactQuerryDto>?>()
    val detailResult = StateLiveData<List<String>?>()
    val queryResult = StateLiveData<ApplyConflictResultDto?>()
    val statusResult = StateLiveData<ConflictDetailDto?>()
    val processResult = StateLiveData<String?>()
    val listResult = StateLiveData<String?>()
    val historyResult = StateLiveData<String?>()

    /**
     * Because repository is a var, it can be replaced; each launch uses whichever instance is set
     * when its body runs.
     */
    var repository = ProcessApi()

    fun fetchQuery(queryId: String, param2: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.resolveConflict(queryId, param2, queryResult)
            } catch (e: Exception) {
                // CancellationException is also an Exception, so a call cut short when
                // viewModelScope is cleared is logged here too.
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchStatus(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.cancel(id, statusResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchDetail(param: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchDetail(param, detailResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchService(serviceType: String, param2: String?, param3: String?, param4: String?, param5: String?, param6: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 10 is passed as a fixed page size
                repository.submitContract(serviceType, param2, param3, param4, param5, param6, 10, serviceResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchProcess(processId: String, param2: Boolean, param3: String?, param4: Int, param5: Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Results go to historyResult, not processResult.
                repository.handleApproval(processId, param2, param3, param4, param5, historyResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchList(id: String, param2: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.reject(id, param2, listResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchHistory(id: String, param2: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // approve posts into processResult, not historyResult.
                repository.approve(id, param2, processResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }
}
