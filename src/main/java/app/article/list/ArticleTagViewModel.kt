package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import app.util.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章标签viewmodel
 */
class ArticleTagViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val tagData = StateLiveData<SearchPageBean>()
    val subjectData = StateLiveData<List<String>>()

    /**
     * 标签列表
     */
    fun searchTags(keyword: String, pageNo: Int, pageSize: Int, dataType: String) {
        // Results go to tagData; concurrent calls may post in any order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchLaws(keyword, pageNo, pageSize, dataType, tagData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * 标签法条
     */
    fun loadSubject(id: String) {
        // Independent of searchTags, so subjectData and tagData can update in either order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
               repository.fetchSummary(id, subjectData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
