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
 * each other. Targets don't follow the method names: loadLawArticles fills newsData, and
 * searchLaws fills lawArticles.
 */
class LawListViewModel : BaseViewModel() {
    val lawArticles = StateLiveData<SubscribeViewPoint?>()
    /**
     * The coroutine reads newLawsData when it runs, so a reassigned instance gets the result, not
     * the one observed before.
     */
    var newLawsData = StateLiveData<LawnewsDetailVO.BodyBean?>()
    val focusData = StateLiveData<String?>()
    val newsData = StateLiveData<String?>()
    val lawDetail = StateLiveData<String?>()
    var repository = SearchRepository()

    fun loadLawArticles(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchCategories(id, newsData)

            } catch (e: Exception) {
                // Exceptions are only logged. Nothing is posted to newsData from here.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadLawsByType(dataId: String, page: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.reportStatistics(dataId, page, type, lawDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadFocus(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchDetail(id, focusData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun searchLaws(keyword: String, pageNum: Int, pageSize: Int, dataType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchViewpoints(keyword, pageNum, pageSize, dataType, lawArticles)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadNewLaws(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addViewpointStatistics(id, newLawsData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    companion object

}
