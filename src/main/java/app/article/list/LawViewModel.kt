/*
 * Backs a topic search screen. searchLaws launches a coroutine on Dispatchers.IO in viewModelScope
 * and passes the keyword, the paging values and searchData to SearchRepository.searchTopics, so
 * results are observed through searchData rather than returned. Exceptions from that call are
 * logged and not rethrown.
 */
package app.article.list

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import log.Logger
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeTopic
import com.fenverex.dls.dto.SubscribeTopicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LawViewModel : BaseViewModel() {
    val searchData = StateLiveData<SubscribeTopic?>()
    val lawData = StateLiveData<SubscribeTopicData?>()
    /**
     * Because this is a var, replacing it changes the repository used by any coroutine that has
     * not yet read it.
     */
    var repository = SearchRepository()
    /**
     * A second call before an earlier search finishes starts another coroutine, and nothing
     * cancels the first, so both are handed searchData.
     */
    fun searchLaws(keyword: String, pageNum: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchTopics(keyword, pageNum, pageSize, searchData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun checkType(id: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The comparison results are not used
                TextUtils.equals(type, "news")
                TextUtils.equals(type, "newLaws")
                TextUtils.equals(type, "focus")
                TextUtils.equals(type, "newLaws:article")
                TextUtils.equals(type, "newLaws:article")
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
