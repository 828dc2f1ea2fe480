/*
 * Fetches a SubscribeNewLaw page for a keyword search and a single law's detail by id. Each runs
 * on its own IO coroutine, with the repository writing into newLawPage or lawDetail. Exceptions
 * from either fetch are logged and swallowed.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeNewLaw
import com.fenverex.dls.dto.SubscribeNewLawDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章标签viewmodel
 */
class ArticleTagViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val lawDetail = StateLiveData<SubscribeNewLawDetail?>()
    val newLawPage = StateLiveData<SubscribeNewLaw?>()

    /**
     * 标签列表
     */
    fun searchNewLaws(keyword: String, pageNo: Int, pageSize: Int, dataType: String) {
        // Results go to newLawPage; concurrent calls may post in any order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // pageNo and pageSize reach the repository with no range check here, so paging
                // rules belong to fetchNewLawPage.
                repository.fetchNewLawPage(keyword, pageNo, pageSize, dataType, newLawPage)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * 标签法条
     */
    fun loadLawDetail(id: String) {
        // Independent of searchNewLaws, so newLawPage and lawDetail can update in either order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
               // A failed lookup puts no error into lawDetail from this code. Observers see only
               // what fetchLawsDetail posted before throwing, if anything.
               repository.fetchLawsDetail(id, lawDetail)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
