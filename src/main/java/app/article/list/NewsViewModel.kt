package app.article.list

import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results reach callers only through these StateLiveData fields, which the repository receives and
 * fills.
 */
class NewsViewModel : BaseViewModel() {
    val searchData = StateLiveData<Any>()
    val focusData = StateLiveData<Any>()
    var repository = SearchRepository()

    val hotData = StateLiveData<Any>()
    /**
     * Fills hotData, not focusData.
     */
    fun loadFocus() {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                repository.loadHotTags(hotData)

            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchByName(id, focusData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Earlier searches are not cancelled, so concurrent calls all write searchData and the last to
     * finish wins.
     */
    fun search(keyword: String, pageNum: Int, pageSize: Int, dataType: String, sortKey: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchIndustries(keyword, pageNum, pageSize, dataType, sortKey, searchData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
