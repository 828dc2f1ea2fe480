package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import app.util.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章内容viewmodel
 */
class ArticleContentViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val contentState = StateLiveData<String>()
    val contentData = StateLiveData<SearchDetailBean>()

    /**
     * 文章内容
     */
    fun loadContent(id: String) {
        // Cancelled with the view model; calls for different ids are not ordered, so an earlier
        // id's detail may post last.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchDetail(id, contentData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
