/*
 * Exposes ten observable holders and a private RequestService. Each load method launches a
 * coroutine in viewModelScope on the IO dispatcher and hands its matching holder, with any
 * arguments, to one service call, so results reach observers through the holder rather than as
 * return values. The calls share no state besides the service and may run in any order or overlap.
 * Any exception is logged through Logger, printed and then dropped, so a failure never reaches the
 * caller.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import log.Logger
import app.network2.RequestService
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.ChangeTeamDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PayExpireDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.vo.TotalScoreVO
import com.fenverex.dls.dto.vo.UserVipDialogVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentViewModel : BaseViewModel() {
    /**
     * Filled by loadStatus through loadTrial.
     */
    val statusData = StateLiveData<UserInfoDto?>()
    /**
     * Filled by loadSummary through the service's loadUser call.
     */
    val summaryData = StateLiveData<MutableList<CurrentTeamDto>?>()
    val detailData = StateLiveData<ChangeTeamDto?>()
    /**
     * Filled by loadItems through loadAll.
     */
    val itemsData = StateLiveData<PayExpireDto?>()
    val historyData = StateLiveData<Any>()
    /**
     * Filled by loadQueue through loadPlans.
     */
    val queueData = StateLiveData<TotalScoreVO?>()
    val draftData = StateLiveData<Any>()
    val exportData = StateLiveData<MutableList<MessageDto>?>()
    /**
     * Filled by loadPreview through loadNotice.
     */
    val previewData = StateLiveData<String?>()
    /**
     * Filled by loadRecords through loadList.
     */
    val recordData = StateLiveData<UserVipDialogVO>()
    private val repository = RequestService()

    fun loadItems() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadAll(itemsData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    /**
     * corpId goes unchanged to postCorp, which is handed detailData for the result.
     */
    fun loadDetail(corpId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.postCorp(corpId, detailData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    /**
     * Arguments go unchanged and in order to loadPage, so exportRecords(2, 20, 1) passes 2, 20 and
     * 1, and the resulting list lands in exportData.
     */
    fun exportRecords(page: Int, pageSize: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadPage(page, pageSize, type, exportData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadUser(summaryData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadQueue() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadPlans(queueData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadTrial(statusData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadRecords() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadList(recordData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadPreview() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadNotice(previewData)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }
}
