/*
 * Loads a service-time detail and confirms a clock by id, both through DetailRepository on
 * Dispatchers.IO in viewModelScope. Each call hands the repository the holder its observers read,
 * and an exception is only logged, so it reaches neither the caller nor a holder from this class.
 */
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
    val confirmResult = StateLiveData<String?>()

    /**
     * The detail load and the confirm write to separate holders, so either can run without replacing
     * the other's result.
     */
    val serviceTimeDetail = StateLiveData<TimeDetailDto?>()

    var repository: DetailRepository = DetailRepository()

    fun loadServiceTimeDetail(id: Int) {
        // Coroutines in viewModelScope are cancelled when this ViewModel is cleared, so a load
        // still running then is dropped.
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.fetchServiceTimeDetail(id, serviceTimeDetail)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    fun confirmClock(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.confirmClock(id, confirmResult)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

}
