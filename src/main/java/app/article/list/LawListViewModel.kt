/*
 * Runs background loads for a list screen. Each public method launches a coroutine on
 * Dispatchers.IO in viewModelScope and passes its arguments, plus one StateLiveData field, to a
 * SearchRepository method. None of these methods return anything, so callers observe the field
 * that was passed along. Work still running when the ViewModel is cleared is cancelled with
 * viewModelScope.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import log.Logger
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeViewPoint
import com.fenverex.dls.dto.delv.LawnewsDetailVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each loader writes a different StateLiveData, so they can run in parallel without overwriting
 * each other.
 */
class LawListViewModel : BaseViewModel() {
    val viewpoints = StateLiveData<SubscribeViewPoint?>()
    /**
     * The coroutine reads viewpointDetail when it runs, so a reassigned instance gets the result, not
     * the one observed before.
     */
    var viewpointDetail = StateLiveData<LawnewsDetailVO.BodyBean?>()
    val focusData = StateLiveData<String?>()
    val cancelFocusResult = StateLiveData<String?>()
    val reportResult = StateLiveData<String?>()
    /**
     * Each coroutine reads this property when it runs, not when the method is called, so a
     * replacement assigned before then is the one used.
     */
    var repository = SearchRepository()

    fun cancelFocusWxPublic(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.cancelFocusWxPublic(id, cancelFocusResult)

            } catch (e: Exception) {
                // Exceptions are only logged. Nothing is posted to cancelFocusResult from here.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun reportStatistics(dataId: String, page: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Failures are logged and dropped, so the caller gets no error signal beyond
                // whatever the repository itself puts into reportResult.
                repository.reportStatistics(dataId, page, type, reportResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun focusWxPublic(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.focusWxPublic(id, focusData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * pageNum and pageSize are passed through unchecked, and no paging state is kept here, so the
     * caller must track which page it asked for. Every page is handed the same viewpoints field,
     * and this class keeps no list to append to.
     */
    fun searchViewpoints(keyword: String, pageNum: Int, pageSize: Int, dataType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchViewpoints(keyword, pageNum, pageSize, dataType, viewpoints)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadViewpointDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchViewpointDetail(id, viewpointDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    companion object

}
