/*
 * Backs a top search bar. search fetches a SubscribeLead page, optionally narrowed by searchType
 * and province, into searchData. loadLevels fetches Territory data for a level into levelData.
 * Both run on separate IO coroutines, so neither waits on the other.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeLead
import com.fenverex.dls.dto.Territory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章顶部搜索viewmodel
 */
class ArticleSearchViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val levelData = StateLiveData<Territory?>()
    val searchData = StateLiveData<SubscribeLead?>()

    /**
     * 顶部搜索
     */
    fun search(keyword: String, pageNo: Int, pageSize: Int, searchType: Int?, province: String?, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // searchType and province are nullable and passed through unchanged. How a null
                // narrows the query is decided by fetchBusinessPage.
                repository.fetchBusinessPage(keyword, pageNo, pageSize, searchType, province, type, searchData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * 上方表头
     */
    fun loadLevels(level: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTerritoryList(level, levelData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
