/*
 * Starts the article-detail and article-list requests on background coroutines, handing each
 * StateLiveData to TaskSyncDispatcher so the screen can observe it. Any failure is only logged.
 */
package app.article.detail

import androidx.lifecycle.viewModelScope
import app.task.service.TaskSyncDispatcher
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.dto.constract.ContractDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleViewModel : BaseViewModel() {
    var repository: TaskSyncDispatcher = TaskSyncDispatcher()
    /**
     * Handed to fetchContractList by loadList. This class never sets it directly, so any page
     * value comes from the repository call.
     */
    val listData = StateLiveData<PageDto<ConstractHomeDto>?>()
    val detailData = StateLiveData<ContractDetailDto?>()

    /**
     * 文章详情
     */
    fun loadDetail(id: String) {
        // Runs on the IO dispatcher inside viewModelScope, so the request stays off the main
        // thread and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchContractDetail(id, detailData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * 文章列表
     */
    fun loadList(pageNum: Int, type: Int, fuzzyQuery: String?, dateMin: String?, dateMax: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchContractList(pageNum, type, fuzzyQuery, dateMin, dateMax, listData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
