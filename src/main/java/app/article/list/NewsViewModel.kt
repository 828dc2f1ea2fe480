/*
 * Loads news data in the background. Each of the three methods launches a coroutine on
 * Dispatchers.IO in viewModelScope and passes its inputs, plus one StateLiveData field of its own,
 * to a SearchRepository method. Search pages use searchData, single articles use newsDetail and
 * the industry list uses industryList, so separate loads can overlap without sharing a field.
 * Exceptions are logged and not rethrown.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import log.Logger
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.KeyValueDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeNews
import com.fenverex.dls.dto.SubscribeNewsDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {
    val searchData = StateLiveData<SubscribeNews?>()
    val newsDetail = StateLiveData<SubscribeNewsDetail?>()
    var repository = SearchRepository()

    val industryList = StateLiveData<MutableList<KeyValueDto>?>()
    /**
     * Fills industryList, not newsDetail.
     */
    fun loadIndustryList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                repository.fetchIndustryList(industryList)

            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadNewsDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchNews(id, newsDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * sortKey may be null and is passed through as it is, because this class applies no default.
     */
    fun search(keyword: String, pageNum: Int, pageSize: Int, dataType: String, sortKey: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchNewsPage(keyword, pageNum, pageSize, dataType, sortKey, searchData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
