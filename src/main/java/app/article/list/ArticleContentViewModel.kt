/*
 * Loads one article's content by id on an IO coroutine, passing contentData to
 * SearchRepository.fetchBusinessDetail for the view to observe.
 */
package app.article.list

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeLeadDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章内容viewmodel
 */
class ArticleContentViewModel : BaseViewModel() {
    var repository: SearchRepository = SearchRepository()
    val contentState = StateLiveData<String>()
    val contentData = StateLiveData<SubscribeLeadDetail?>()

    /**
     * 文章内容
     */
    fun loadContent(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchBusinessDetail(id, contentData)
            } catch (e: Exception) {
                // The exception is logged and swallowed. This method posts no error state of its
                // own, so the caller gets no failure signal.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
