/*
 * Keeps one StateLiveData per message request for the UI to read through getters, and runs each
 * repository call in viewModelScope on Dispatchers.IO, so work stays off the main thread and stops
 * when the view model is cleared. Exceptions from a call are logged and printed, not rethrown, so
 * callers learn results only through the live data.
 */
package viewmodel2

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.MessageCountDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.MessageRepository
import log.Logger

class MessageViewModel : BaseViewModel() {
    private val messageCounts = StateLiveData<MessageCountDto?>()
    fun getMessageCounts() = messageCounts
    fun loadMessageCounts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchMessageCounts(messageCounts)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
    /**
     * Declared below loadMessageCounts but set during construction, so it exists before any load method can
     * be called.
     */
    private val repository = MessageRepository()

    fun getRepository() = repository

    private val messagePage = StateLiveData<PageDto<MessageDto?>?>()
    fun getMessagePage() = messagePage
    /**
     * Calls are not deduplicated: each starts its own coroutine writing to the same messagePage.
     */
    fun loadMessagePage(pageNum: Int, pageSize: Int, readStatus: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchMessagePage(pageNum, pageSize, readStatus, messagePage)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    private val markData = StateLiveData<String?>()
    fun getMarkData() = markData
    fun markRead(messageId: String?) {
        val ids = mutableListOf<String>()
        // Only sends the request when an id was given
        messageId?.let {
            ids.add(it)
            markIdsRead(ids)
        }
    }

    /**
     * An empty list is still sent as a request.
     */
    fun markIdsRead(idList:List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The read status sent is fixed at 1 for every id in the list.
                repository.markRead(idList, 1,markData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
