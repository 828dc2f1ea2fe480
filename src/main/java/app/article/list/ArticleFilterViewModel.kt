/*
 * Runs a paged keyword search filtered by dataType on an IO coroutine.
 * SearchRepository.fetchCasePage delivers the results through filterData.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章详情搜索viewmodel
 */
class ArticleFilterViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val filterData = StateLiveData<SubscribeCase?>()
    val pageData = StateLiveData<SubscribeCase?>()
    /**
     * 顶部搜索
     */
    fun search(keyword: String, pageNo: Int, pageSize: Int, dataType: String) {
        // Each call launches its own coroutine, so several searches can be in flight at once and
        // all write to filterData. None cancels an earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchCasePage(keyword, pageNo, pageSize, dataType, filterData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
