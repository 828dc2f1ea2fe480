package app.project

import androidx.lifecycle.viewModelScope
import app.repository.DetailRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TimeDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SummaryViewModel : BaseViewModel() {
    val detail = StateLiveData<String?>()

    /**
     * The summary and detail loads write to separate holders, so either can run without replacing
     * the other's result.
     */
    val summary = StateLiveData<TimeDetailDto?>()

    /**
     * Read when each coroutine starts, so reassigning it only affects loads not yet begun.
     */
    var repository: DetailRepository = DetailRepository()

    fun loadSummary(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.fetchItem(id, summary)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    fun loadDetail(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.fetchDetail(id, detail)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

}
